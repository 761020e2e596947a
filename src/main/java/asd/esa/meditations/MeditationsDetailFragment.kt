/*
 * Shows one meditation's title and HTML body, styled from user preferences, with a button that
 * shares the text. newInstance stores the title and text in the arguments bundle. onCreate reads
 * them and strips a leading inline script, and onViewCreated applies the styling before filling
 * the views. The view binding exists only between onCreateView and onDestroyView.
 */
package asd.esa.meditations

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import asd.esa.R
import asd.esa.data.IUserPrefs
import asd.esa.databinding.FragmentMeditationsBinding
import asd.esa.meditations.MeditationConstants.ARG_MEDITATION_TEXT
import asd.esa.meditations.MeditationConstants.ARG_MEDITATION_TITLE

import asd.esa.utils.fromHtml

import dagger.android.support.DaggerFragment

import javax.inject.Inject

import timber.log.Timber

class MeditationsDetailFragment : DaggerFragment() {
	companion object {
		// Object to process js manager html
		private const val FUNCTION_VALUE = "( function"
		private const val FUNCTION_END_VALUE = "());"

		/**
		 * Use this factory instead of the constructor: the arguments bundle survives fragment
		 * recreation, while plain fields would not.
		 */
		fun newInstance(title: String, text: String): MeditationsDetailFragment {
			val args = Bundle()
			args.putString(ARG_MEDITATION_TITLE, title)
			args.putString(ARG_MEDITATION_TEXT, text)
			val fragment = MeditationsDetailFragment()
			fragment.arguments = args
			return fragment
		}
	}
	//region private vars
	private var _binding: FragmentMeditationsBinding? = null
	/**
	 * Throws if read before onCreateView or after onDestroyView.
	 */
	private val binding get() = _binding!!

	@Inject
	lateinit var userPrefs: IUserPrefs

	private var meditationText = ""
	private var meditationTitle = ""

	//endregion

	//region life cycle methods
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		initData()
	}

	private fun initData() {
		val args = this.arguments
		if (args != null) {
			meditationText = args.getString(ARG_MEDITATION_TEXT, "") ?: ""
			meditationTitle = args.getString(ARG_MEDITATION_TITLE, "") ?: ""
		}

		// Check the html manager js code to remove
		if (meditationText.isNotEmpty() && meditationText.contains(FUNCTION_VALUE)) {
			meditationText = meditationText.substringAfter(FUNCTION_END_VALUE)
		}
	}

	override fun onCreateView(
			inflater: LayoutInflater, container: ViewGroup?,
			savedInstanceState: Bundle?
	): View {
		_binding = FragmentMeditationsBinding.inflate(inflater, container, false)
		val root: View = binding.root
		return root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		initViews()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Drops the view hierarchy reference, since the fragment can outlive its view.
		_binding = null
	}

	//endregion

	//region helper methods
	private fun initViews() {
		// Set styles
		setStyle()
		binding.tvMeditationTitle.text = meditationTitle

		binding.tvMeditationContent.text = meditationText.fromHtml()

		binding.fabShareMeditation.setOnClickListener {
			this.shareContent()
		}
	}

	private fun shareContent() {
		// Wraps the title in asterisks and adds two newlines. The template then receives this
		// title block first and the plain body text second.
		val logo = "*${binding.tvMeditationTitle.text}*\n\n"
		val content = binding.tvMeditationContent.text.toString()
		val message = getString(R.string.lesson_young_adult_share_msg)

		val shareMsg = String.format(message, logo, content)

		// If the chooser cannot start, the error is only logged and nothing is shown to the user.
		try {
			val intent = Intent(Intent.ACTION_SEND).apply {
				type = "text/plain"
				putExtra(Intent.EXTRA_TEXT, shareMsg)
				putExtra(Intent.EXTRA_SUBJECT, activity?.resources?.getString(R.string.subject_share))
			}
			startActivity(Intent.createChooser(intent, null))
		} catch (e: Exception) {
			Timber.e(e)
		}
	}

	private fun setStyle() {
		val textSize = userPrefs.textSize
		// The title is two units larger than the body. For example, a stored size of 16 gives a
		// title of 18 and a body of 16.
		binding.tvMeditationTitle.textSize = (textSize + 2).toFloat()
		binding.tvMeditationContent.textSize = textSize.toFloat()

		// Set night mode
		if (userPrefs.isNightMode) {
			binding.flMeditationContainer.setBackgroundColor(Color.rgb(0, 0, 0))
			binding.tvMeditationTitle.setTextColor(Color.rgb(250, 250, 250))
			binding.tvMeditationContent.setTextColor(Color.rgb(235, 235, 235))
		}
	}
	//endregion
}
