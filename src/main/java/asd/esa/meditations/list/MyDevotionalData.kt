/*
 * Keeps two arrays of four drawable ids each; both are reassignable and share some drawables at
 * different positions.
 */
package asd.esa.meditations.list

import asd.esa.R

object MyDevotionalData {
    var devotionalEs = arrayOf(
            R.drawable.matu_jovenes,
            R.drawable.matu_ninos,
            R.drawable.devotional_women,
            R.drawable.juniors
    )

    var devotionalEn = arrayOf(
            R.drawable.youth,
            R.drawable.juniors,
            R.drawable.devotional_women,
            R.drawable.adult
    )
}
