/*
 * Caches the guide row's question text and clickable content area, found once in the inflated view
 * so each bind reuses them.
 */
package app.list

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.BaseHost
import com.torreza.flashalert.ledflash.R

class GuideViewHolder(view: View) : BaseHost(view) {
    val languageText: TextView = view.findViewById(R.id.mTvLanguage)
    val contentView: ConstraintLayout = view.findViewById(R.id.mViewContent)
}
