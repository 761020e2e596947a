/*
 * Click callbacks for a host to implement. NewsActivity opens the URL passed to
 * onNewClickListener.
 */
package asd.esa.news

import android.view.View

interface OnNewClick {

    fun onClickListener(view: View, position: Int)

    fun onNewClickListener(url:String)
}
