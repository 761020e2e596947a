/*
 * Shows a list of two option cards in a RecyclerView and, when a card is tapped, opens a web page
 * whose address is read from Firestore. onViewCreated reads the user's language, ensures a
 * Firestore instance and fills the shared GroupAdapter with two QuestionHolder items whose click
 * lambdas call openKahoot or openQuizz. Each of those checks that the fragment is attached and the
 * network is available, then fetches every document of one collection. It maps them to
 * MissionMaterial, picks one entry by language and launches its url in a Custom Tab. The binding
 * exists only between onCreateView and onDestroyView, which clears the adapter so a recreated view
 * gets no duplicate items.
 */
package asd.esa.question

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import asd.esa.R
import asd.esa.data.IUserPrefs
import asd.esa.databinding.FragmentQuestionBinding
import asd.esa.lesson.mission.MissionMaterial
import asd.esa.utils.NetworkUtils

import com.google.firebase.firestore.FirebaseFirestore
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

import dagger.android.support.DaggerFragment

import javax.inject.Inject

import timber.log.Timber

class QuestionFragment : DaggerFragment() {
    // Adaptador del fragmento
    private val contentAdapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Created in onViewCreated only when still null, so an instance assigned beforehand is kept;
     * while it is null, both open methods start no query.
     */
    var firestore: FirebaseFirestore? = null

    // Idioma del usuario guardado en las preferencias
    private var language = ""
    /**
     * Overwritten by each successful fetch with the documents of whichever collection was queried
     * last.
     */
    private var resources : List<MissionMaterial>? = null

    // Esta propiedad solo es válida entre `onCreateView` y
    // `onDestroyView`.
    private var _binding: FragmentQuestionBinding? = null
    /**
     * The !! makes any read outside the valid window throw a NullPointerException.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var userPrefs: IUserPrefs
    @Inject
    lateinit var networkUtils: NetworkUtils

    companion object {
        fun newInstance(): QuestionFragment {
            return QuestionFragment()
        }

        // Constantes para los cursos e imagenes del fragmento
        private const val QUIZZ_ES = 1
        /**
         * Index into the fetched document list: with language "es" the element at 1 is used, and
         * with any other value, including the empty default, the element at 0.
         */
        private const val QUIZZ_EN = 0
        private const val KAHOOT_ES = 1
        private const val KAHOOT_EN = 0
        const val KAHOOT_IMG = "https://cldup.com/knjbxCohkk.png"
        const val KAHOOT_REFERENCE = "Kahoot"
        const val QUIZZ_IMG = "https://cldup.com/d5v_VBtYiD.jpg"
        const val QUIZZ_REFERENCE = "Quizz"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuses an existing binding; because onDestroyView sets it to null, each new view
        // hierarchy inflates a fresh one.
        if (_binding == null) {
            _binding = FragmentQuestionBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    /**
     * Setea todas las opciones, sus imagenes y sus respectivos click listener
     * a la vista a través del contentAdapter
     *
     * @see contentAdapter
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (firestore == null) {
            firestore = FirebaseFirestore.getInstance()
        }

        // Read once per view creation, so a changed preference only takes effect when the view is
        // recreated; both open methods compare it with "es".
        language = userPrefs.language

        binding.rvQuestions.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = contentAdapter
        }

        binding.ivInfo.setOnClickListener {
            Toast.makeText(
                requireContext(), R.string.question_instructions, Toast.LENGTH_LONG
            ).show()
        }

        // Adds the two items on every onViewCreated; onDestroyView clears the adapter so a
        // recreated view shows two items, not four.
        contentAdapter.apply {
            add(QuestionHolder(getString(R.string.question_kahoot_desc), KAHOOT_IMG) {
                openKahoot()
            })
            add(QuestionHolder(getString(R.string.question_quizz_desc), QUIZZ_IMG) {
                openQuizz()
            })
        }
    }

    private fun openQuizz() {
        val context = context
        if (context != null) {
            // Without a connection only a short toast is shown and no query is started.
            if (networkUtils.isNetworkAvailable()) {
                // The query is asynchronous and its listeners run later; a null firestore skips
                // the whole chain with no message.
                firestore?.collection(QUIZZ_REFERENCE)?.get()
                    ?.addOnSuccessListener { data ->
                        if (data != null && !data.isEmpty) {
                            resources = data.toObjects(MissionMaterial::class.java)
                            Timber.tag(QUIZZ_REFERENCE).d(" data: ${resources}")
                            // Example: with language "es" and three documents returned, the url of
                            // the document at index 1 is taken. A null url becomes the string
                            // "null" through toString, which fails the check below, so nothing
                            // opens.
                            val url = when (language) {
                                "es" -> resources?.get(QUIZZ_ES)?.url.toString()
                                else -> resources?.get(QUIZZ_EN)?.url.toString()

                            }
                            // Invalid addresses are dropped without any message to the user.
                            if (URLUtil.isValidUrl(url)) {
                                // Builds a Custom Tab with a black toolbar and no page title, then
                                // opens the url in it using the context captured at the start of
                                // the method.
                                val tabsIntent = CustomTabsIntent.Builder()
                                tabsIntent.setToolbarColor(
                                    ContextCompat.getColor(
                                        context, R.color.black
                                    )
                                )
                                tabsIntent.setShowTitle(false)
                                val intent = tabsIntent.build()
                                intent.launchUrl(context, Uri.parse(url))
                            }
                        } else {
                            Timber.i("QUIZZ MaterialCurrent data null")
                        }
                    }
                    ?.addOnFailureListener { e ->
                        Timber.i("Mission QUIZZ userReference get with exception: $e")
                    }
            } else {
                Toast.makeText(
                    context, getString(R.string.no_internet), Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Same flow as openQuizz, but reads the KAHOOT_REFERENCE collection and uses the KAHOOT_ES or
     * KAHOOT_EN index.
     */
    private fun openKahoot() {
        val context = context
        if (context != null) {
            if (networkUtils.isNetworkAvailable()) {
                firestore?.collection(KAHOOT_REFERENCE)?.get()
                    ?.addOnSuccessListener { data ->
                        if (data != null && !data.isEmpty) {
                            resources = data.toObjects(MissionMaterial::class.java)
                            Timber.tag(KAHOOT_REFERENCE).d(" data: ${resources}")
                            val url = when (language) {
                                "es" -> resources?.get(KAHOOT_ES)?.url.toString()
                                else -> resources?.get(KAHOOT_EN)?.url.toString()

                            }
                            if (URLUtil.isValidUrl(url)) {
                                val tabsIntent = CustomTabsIntent.Builder()
                                tabsIntent.setToolbarColor(
                                    ContextCompat.getColor(
                                        context, R.color.black
                                    )
                                )
                                tabsIntent.setShowTitle(false)
                                val intent = tabsIntent.build()
                                intent.launchUrl(context, Uri.parse(url))
                            }
                        } else {
                            Timber.i("Kahoot MaterialCurrent data null")
                        }
                    }
                    ?.addOnFailureListener { e ->
                        Timber.i("Mission Kahoot userReference get with exception: $e")
                    }
            } else {
                Toast.makeText(
                    context, getString(R.string.no_internet), Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Remueve el binding
     */
    override fun onDestroyView() {
        // Empties the adapter and detaches it from the RecyclerView while the binding is still
        // set; the binding is nulled only after super.onDestroyView, so these calls can still
        // reach it.
        contentAdapter.clear()
        binding.rvQuestions.removeAllViews()
        binding.rvQuestions.adapter = null
        super.onDestroyView()
        _binding = null
    }
}
