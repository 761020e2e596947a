// Stand-in for the PDFView widget of com.pdfview (not served by the Maven registry): a list of the
// pages of a PDF file or asset, each drawn with Android's PdfRenderer when it scrolls into view.
// Where the file can't be opened or rendered, the list shows the reason instead.
package com.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

/**
 * Pages scroll in a ListView at the view's width with no zooming, whereas the library's PDFView is
 * built on SubsamplingScaleImageView and lets the user zoom.
 */
public class PDFView extends ListView {
    private File file;
    private String error;
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // PdfRenderer needs a seekable file, so the asset is copied into the cache first.
    public PDFView fromAsset(String assetName) {
        File copy = new File(getContext().getCacheDir(), "pdfview-" + new File(assetName).getName());
        try (InputStream in = getContext().getAssets().open(assetName);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) >= 0) out.write(buffer, 0, count);
            return fromFile(copy);
        } catch (IOException e) {
            file = null;
            error = assetName + ": " + e;
            return this;
        }
    }

    public PDFView fromFile(File file) {
        this.file = file;
        error = null;
        return this;
    }

    public void show() {
        close();
        if (file == null) {
            showReason(error != null ? error : "no PDF given");
            return;
        }
        try {
            open();
            setAdapter(new PageAdapter());
        } catch (IOException | RuntimeException | LinkageError e) {
            close();
            showReason(file.getName() + ": " + e);
        }
    }

    private void showReason(String reason) {
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1,
                Collections.singletonList(reason)));
    }

    private void open() throws IOException {
        if (renderer != null) return;
        descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        renderer = new PdfRenderer(descriptor);
    }

    private void close() {
        if (renderer != null) renderer.close();
        renderer = null;
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
                // The descriptor is dropped either way.
            }
        }
        descriptor = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        close();
        super.onDetachedFromWindow();
    }

    private class PageAdapter extends BaseAdapter {
        private final int pageCount = renderer.getPageCount();

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        // Each page is drawn at the list's width, keeping its aspect ratio.
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
            image.setAdjustViewBounds(true);
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            try {
                open();
                try (PdfRenderer.Page page = renderer.openPage(position)) {
                    int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    image.setImageBitmap(bitmap);
                }
            } catch (IOException e) {
                image.setImageDrawable(null);
            }
            return image;
        }
    }
}
