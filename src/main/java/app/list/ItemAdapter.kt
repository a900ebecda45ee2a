/*
 * Backs a list with one of four row kinds, fixed for the whole adapter by the constructor's
 * viewType rather than chosen per item. onCreateViewHolder inflates the matching layout and holder
 * through createItemViewHolder, and onBindViewHolder casts the holder and hands off to bindItem.
 * bindItem casts the element at that position to the expected model and fills the row. Every
 * clickable part gets an ItemClickHandler carrying this adapter, the position, the holder and a
 * click type, so the list passed in must hold only the model type that matches viewType.
 */
package app.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.BaseHost
import app.core.BaseScreen
import app.core.OnItemSelectedListener
import app.language.LanguageViewHolder
import languagesettings.LanguageRowViewHolder
import model.AppInfo
import guide.GuideDetail
import model.LanguageItem
import app.rate.ViewHelper
import app.scan.AppItemHolder
import com.torreza.flashalert.ledflash.R

class ItemAdapter(
    list: List<Any>,
    context: Context,
    listener: ViewHelper,
    val viewType: Int
) : BaseScreen() {

    val items: List<Any> = list

    /**
     * Stored as the OnItemSelectedListener that ViewHelper implements.
     */
    val listener: OnItemSelectedListener = listener

    /**
     * Every branch returns items.size, so the row count always equals the list size whatever the
     * viewType.
     */
    override fun getItemCount() = when (viewType) {
        TYPE_APP -> items.size
        TYPE_GUIDE -> items.size
        TYPE_LANGUAGE -> items.size
        else -> items.size
    }



    /**
     * A holder of the wrong class for this adapter's viewType fails here with a ClassCastException
     * before any binding happens.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            TYPE_APP -> (holder as AppItemHolder).bindItem(position)
            TYPE_GUIDE -> (holder as GuideViewHolder).bindItem(position)
            TYPE_LANGUAGE -> (holder as LanguageViewHolder).bindItem(position)
            TYPE_LANGUAGE_V2 -> (holder as LanguageRowViewHolder).bindItem(position)
            else -> (holder as AppItemHolder).bindItem(position)
        }
    }


    /**
     * The viewType parameter supplied per row is ignored; this.viewType from the constructor
     * decides, so every row in one adapter gets the same layout and holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (this.viewType) {
            TYPE_APP -> createItemViewHolder(parent)
            TYPE_GUIDE -> createItemViewHolder(parent)
            TYPE_LANGUAGE -> createItemViewHolder(parent)
            TYPE_LANGUAGE_V2 -> createItemViewHolder(parent)
            else -> createItemViewHolder(parent)
        }

    /**
     * Declared as an extension inside the adapter so it can read items and viewType and pass
     * this@ItemAdapter to each click handler.
     */
    fun BaseHost.bindItem(position: Int) {
        when (viewType) {
            TYPE_GUIDE -> {
                val item = items[position] as GuideDetail
                (this as GuideViewHolder).apply {
                    languageText.text = item.question
                    contentView.setOnClickListener(ItemClickHandler(this@ItemAdapter, position, this, TYPE_GUIDE))
                }
            }
            TYPE_LANGUAGE -> {
                val item = items[position] as LanguageItem
                (this as LanguageViewHolder).apply {

                    flagImage.setImageResource(item.flagResId)
                    languageName.text = item.name
                    // Only a selected value of true checks the button; false or null leave it
                    // unchecked.
                    radioButton.isChecked = item.selected == true
                    rowView.setOnClickListener(ItemClickHandler(this@ItemAdapter, position, this, TYPE_LANGUAGE))
                }

            }
            TYPE_LANGUAGE_V2 -> {
                val item = items[position] as LanguageItem
                (this as LanguageRowViewHolder).apply {
                    flagImage.setImageResource(item.flagResId)
                    languageName.text = item.name
                    radioButton.isChecked = item.selected == true
                    rowView.setOnClickListener(ItemClickHandler(this@ItemAdapter, position, this, TYPE_LANGUAGE_V2))
                }
            }
            else -> {
                // TYPE_APP and unknown types both land here and expect AppInfo elements.
                val item = items[position] as AppInfo
                (this as AppItemHolder).apply {
                    icon.setImageDrawable(item.icon)
                    this.appName.text = item.name
                    tickBox.isChecked = item.selected == true
                    // The tick box and the whole row get separate handlers, told apart by
                    // CLICK_TYPE_RADIO (0) and CLICK_TYPE_VIEW (1); these numbers overlap
                    // TYPE_GUIDE and TYPE_LANGUAGE, so the handler must read them in the context
                    // of the app list.
                    tickBox.setOnClickListener(ItemClickHandler(this@ItemAdapter, position, this, CLICK_TYPE_RADIO))
                    this.itemView.setOnClickListener(ItemClickHandler(this@ItemAdapter, position, this, CLICK_TYPE_VIEW))
                }
            }

        }
    }

    /**
     * Each layout is inflated with attachToRoot false, leaving the list to attach rows itself; the
     * else branch repeats TYPE_APP, so a value such as 7 still yields an app row.
     */
    fun createItemViewHolder(parent: ViewGroup): BaseHost =
        when (viewType) {
            TYPE_APP -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_app, parent, false)
                AppItemHolder(itemView)
            }

            TYPE_GUIDE -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_guide, parent, false)
                GuideViewHolder(itemView)
            }

            TYPE_LANGUAGE -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_language, parent, false)
                LanguageViewHolder(itemView)
            }

            TYPE_LANGUAGE_V2 -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_language_v2, parent, false)
                LanguageRowViewHolder(itemView)
            }
            else -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_app, parent, false)
                AppItemHolder(itemView)
            }

        }

    private companion object {
        // List variants chosen by viewType; any other value is treated as the app list
        const val TYPE_GUIDE = 0
        const val TYPE_LANGUAGE = 1
        const val TYPE_LANGUAGE_V2 = 2
        /**
         * With TYPE_APP at 3, any viewType outside 0 to 3 behaves the same as 3.
         */
        const val TYPE_APP = 3

        // Click targets of an app row
        const val CLICK_TYPE_RADIO = 0
        const val CLICK_TYPE_VIEW = 1
    }
}
