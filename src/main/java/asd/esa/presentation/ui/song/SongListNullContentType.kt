package asd.esa.presentation.ui.song

/** Default key/content-type selector for the song list: always yields no value. */
object SongListNullContentType : (Any?) -> Nothing? {
    /**
     * Any item, including null, is accepted and never inspected.
     */
    override fun invoke(it: Any?): Nothing? {
        return null
    }
}
