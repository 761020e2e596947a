// Stand-in for GlideSlider's SliderLayout (com.glide.slider.library, published on JitPack only, not
// served by the Maven registry): a ViewPager of image slides that moves on to the next slide every
// `duration` ms while it is on screen, with a dot indicator and an optional page transformer.
package com.glide.slider.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.glide.slider.library.animations.DescriptionAnimation;
import com.glide.slider.library.slidertypes.DefaultSliderView;
import java.util.ArrayList;
import java.util.List;

/**
 * Only the Accordion transformer and the Center_Bottom indicator preset exist here, where
 * GlideSlider offers several of each. The indicator is a TextView of filled and hollow dot
 * characters instead of GlideSlider's PagerIndicator view. GlideSlider's pager is infinite and
 * keeps moving forward, but this one wraps from the last slide back to the first with an animated
 * scroll across every slide between them.
 */
public class SliderLayout extends FrameLayout {
    public enum Transformer implements ViewPager.PageTransformer {
        // The page folds towards its outer edge as it leaves.
        Accordion {
            @Override
            public void transformPage(@NonNull View page, float position) {
                page.setPivotX(position < 0 ? 0 : page.getWidth());
                page.setScaleX(position < 0 ? 1f + position : 1f - position);
            }
        }
    }

    public enum PresetIndicators {
        Center_Bottom(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

        final int gravity;

        PresetIndicators(int gravity) {
            this.gravity = gravity;
        }
    }

    private final List<DefaultSliderView> slides = new ArrayList<>();
    private final ViewPager pager;
    private final TextView indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            if (slides.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % slides.size(), true);
            handler.postDelayed(this, duration);
        }
    };
    private DescriptionAnimation animation;
    private long duration = 4000L;
    private boolean stopCyclingWhenTouch = true;
    private boolean cycling;

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(new SlideAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator();
                if (animation != null) animation.animateIn(slides.get(position).getView());
            }
        });
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        indicator.setVisibility(GONE);
        addView(indicator, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void addSlider(DefaultSliderView slide) {
        slides.add(slide);
        pager.getAdapter().notifyDataSetChanged();
        showIndicator();
    }

    public void removeAllSliders() {
        slides.clear();
        pager.setAdapter(new SlideAdapter());
        showIndicator();
    }

    public void setPresetTransformer(Transformer transformer) {
        pager.setPageTransformer(false, transformer);
    }

    public void setPresetIndicator(PresetIndicators presetIndicator) {
        ((LayoutParams) indicator.getLayoutParams()).gravity = presetIndicator.gravity;
        indicator.setVisibility(VISIBLE);
        indicator.requestLayout();
    }

    public void setCustomAnimation(DescriptionAnimation animation) {
        this.animation = animation;
    }

    public void setDuration(long duration) {
        this.duration = duration;
        if (cycling) startCycling();
    }

    public void stopCyclingWhenTouch(boolean stop) {
        stopCyclingWhenTouch = stop;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (stopCyclingWhenTouch && event.getActionMasked() == MotionEvent.ACTION_DOWN) stopCycling();
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startCycling();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopCycling();
        super.onDetachedFromWindow();
    }

    private void startCycling() {
        handler.removeCallbacks(cycle);
        handler.postDelayed(cycle, duration);
        cycling = true;
    }

    private void stopCycling() {
        handler.removeCallbacks(cycle);
        cycling = false;
    }

    // One dot per slide, the current one filled.
    private void showIndicator() {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < slides.size(); i++) {
            if (i > 0) dots.append(' ');
            dots.append(i == pager.getCurrentItem() ? '\u25CF' : '\u25CB');
        }
        indicator.setText(dots);
    }

    private class SlideAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return slides.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = slides.get(position).getView();
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
