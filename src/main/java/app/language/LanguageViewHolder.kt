/*
 * Holds the four views of one language list row, found by id once when the holder is made; each
 * property is non-null, so a row layout lacking any of these ids fails at construction.
 */
package app.language

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.torreza.flashalert.ledflash.R
import app.core.BaseHost

class LanguageViewHolder(view: View) : BaseHost(view) {
    val rowView: View = view.findViewById(R.id.mView)
    val flagImage: AppCompatImageView = view.findViewById(R.id.mImgFlag)
    val languageName: TextView = view.findViewById(R.id.mTvLanguage)
    val radioButton: RadioButton = view.findViewById(R.id.mRadioLanguage)
}
