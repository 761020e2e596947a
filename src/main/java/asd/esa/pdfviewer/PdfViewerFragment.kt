/*
 * Shows a PDF that is either downloaded from a URL into app-private storage or loaded from a
 * bundled asset, and closes itself by popping the back stack. newInstance packs the source and an
 * online flag into arguments, and onViewCreated reads them to choose a path. The online path does
 * network and file work on the IO dispatcher, writes to a ".part" file and then renames it, and
 * switches to Main to render and later hide the progress indicator. The view binding exists only
 * between onCreateView and onDestroyView, so late callbacks check _binding first.
 */
package asd.esa.pdfviewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import asd.esa.databinding.FragmentPdfViewerBinding
import dagger.android.support.DaggerFragment
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import reactivecircus.flowbinding.android.view.clicks
import timber.log.Timber

class PdfViewerFragment : DaggerFragment() {
    private var _binding: FragmentPdfViewerBinding? = null
    /**
     * checkNotNull throws IllegalStateException when this is read outside the view lifecycle, so
     * code that can run after onDestroyView must test _binding instead.
     */
    private val binding get() = checkNotNull(_binding)
    private var fileUri = EMPTY
    private var isOnline = true

    companion object {
        fun newInstance(
            fileUri: String = EMPTY,
            isOnline: Boolean = true
        ): PdfViewerFragment =
            PdfViewerFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_URL, fileUri)
                    putBoolean(ARG_IS_ONLINE, isOnline)
                }
            }

        private const val EMPTY = ""
        /**
         * delay takes milliseconds, so the progress indicator stays for four seconds after
         * rendering starts.
         */
        private const val DEFAULT_WAIT_SECONDS = 4000L
        private const val ATTACH_TO_ROOT = false
        private const val ARG_URL = "arg.url"
        private const val ARG_IS_ONLINE = "arg.is.online"
        private const val PRIVATE_DOWNLOADS_FOLDER_NAME = "downloads"
        private const val BUFFER_SIZE = 4096
        private const val FILENAME_DELIMITER_STRING = "/"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        if (_binding == null) {
            _binding = FragmentPdfViewerBinding.inflate(inflater, container, ATTACH_TO_ROOT)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, fileUri stays empty and isOnline stays true, so nothing is downloaded
        // or rendered.
        arguments?.let { bundle ->
            fileUri = bundle.getString(ARG_URL, EMPTY)
            isOnline = bundle.getBoolean(ARG_IS_ONLINE, true)
            Timber.v(fileUri)
        }
        if (isOnline) {
            if (fileUri.isNotEmpty()) {
                downloadPdfAndRender(fileUri)
            }
        } else {
            // Offline, fileUri is treated as an asset path, with no empty check.
            binding.pdfViewer.fromAsset(fileUri).show()
        }
        binding.btnClose.clicks()
            .onEach {
                requireActivity().supportFragmentManager.popBackStack()
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun downloadPdfAndRender(pdfUrl: String) {
        try {
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val downloadBuffer = URL(pdfUrl).openStream()
                    val downloadDir =
                        File(requireContext().filesDir, PRIVATE_DOWNLOADS_FOLDER_NAME)
                    if (!downloadDir.exists()) {
                        downloadDir.mkdir()
                    }
                    val filename = pdfUrl.substringAfterLast(FILENAME_DELIMITER_STRING)
                    val file =
                        File(downloadDir, filename)
                    // Only download when there is no cached copy yet
                    if (file.length() == 0L) {
                        val data = ByteArray(BUFFER_SIZE)
                        // Writing to the ".part" file and renaming it afterwards keeps an
                        // interrupted download from being taken as the cached copy.
                        val partFile = File(downloadDir, "$filename.part")
                        downloadBuffer.use { input ->
                            FileOutputStream(partFile).use { output ->
                                var count: Int
                                // read returns -1 at end of stream and may fill less than the
                                // buffer, so only count bytes are written.
                                while (input.read(data).also { count = it } >= 0) {
                                    output.write(data, 0, count)
                                }
                                output.flush()
                            }
                        }
                        partFile.renameTo(file)
                    }
                    lifecycleScope.launch(Dispatchers.Main) {
                        // The view may be destroyed before the download finishes, and a null
                        // binding skips rendering.
                        _binding?.let {
                            binding.pdfViewer.fromFile(file)
                            binding.pdfViewer.show()

                            try {
                                delay(DEFAULT_WAIT_SECONDS)
                                binding.progressPdfViewer.visibility = View.GONE
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Network and file errors are only logged, and the progress indicator stays
                    // visible.
                    Timber.e("Error-io $e")
                }
            }
        } catch (e: Exception) {
            Timber.e("Error-main $e")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }
}
