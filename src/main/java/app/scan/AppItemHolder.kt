package app.scan

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.torreza.flashalert.ledflash.R
import app.core.BaseHost

/**
 * itemView must not be null; the non-null assertion throws NullPointerException before the holder
 * is built.
 */
class AppItemHolder(itemView: View?) :
    BaseHost(
        itemView!!
    ) {
    // Biến đại diện cho tên của ứng dụng
    val appName: TextView
    // Biến đại diện cho hình ảnh của ứng dụng
    val icon: AppCompatImageView
    // Biến đại diện cho hộp kiểm tra (checkbox) cho ứng dụng
    val tickBox: CheckBox

    /**
     * Each view is looked up once per holder, and each cast throws if the layout gives that id a
     * different view type.
     */
    init {
        // Biến đại diện cho hình ảnh của ứng dụng
        icon = itemView!!.findViewById<View>(R.id.mImgIcon) as AppCompatImageView
        // Biến đại diện cho tên của ứng dụng
        appName = itemView.findViewById<View>(R.id.mTvNameApp) as TextView
        // Biến đại diện cho hộp kiểm tra (checkbox) cho ứng dụng
        tickBox = itemView.findViewById<View>(R.id.mImgTick) as CheckBox
    }
}
