package com.teldelor.demo.fragments.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.teldelor.demo.databinding.FragmentVideoEmbedBinding
import com.teldelor.demo.ui.views.LollipopFixedWebView
import com.teldelor.libraries.utils.extension.gone

/**
 * Plays an embed snippet (an iframe player) in a web view sized to the embed's width and height.
 * The arguments are read by VideoEmbedViewModel.Factory under the EMBED_* keys.
 */
class VideoEmbedFragment : Fragment() {

    companion object {
        const val EMBED_STRING = "embed_string"
        const val EMBED_WIDTH = "embed_width"
        const val EMBED_HEIGHT = "embed_height"
        const val EMBED_RADIUS = "embed_radius"
    }

    private val viewModel: VideoEmbedViewModel by viewModels { VideoEmbedViewModel.Factory(arguments) }
    private lateinit var binding: FragmentVideoEmbedBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVideoEmbedBinding.inflate(inflater, container, false)
        val webView = LollipopFixedWebView(requireContext())
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressBar.gone()
            }
        }
        binding.videoWrap.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The wrap keeps the embed's aspect ratio at whatever width it is given.
        binding.videoWrap.doOnLayout { wrap ->
            if (viewModel.width > 0) wrap.updateLayoutParams { height = wrap.width * viewModel.height / viewModel.width }
        }
        webView.loadDataWithBaseURL(null, viewModel.getEmbedHTML(), "text/html", "utf-8", null)
        return binding.root
    }
}
