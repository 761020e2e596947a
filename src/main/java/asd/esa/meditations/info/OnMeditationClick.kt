/*
 * Callbacks for a meditation list to report a clicked position or the tapped meditation.
 */
package asd.esa.meditations.info

import android.view.View
import asd.esa.meditations.room.entity.MeditationEntity

interface OnMeditationClick {
  fun onClickListener(view: View, position: Int)

  fun onShowMeditation(view: View, meditationData: MeditationEntity?)
}
