package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * A screen that inflates [layoutId], keeps its view in [rootView], sets itself up in [setupViews]
 * and puts the host's toolbar back in [restoreToolbar] when its view goes.
 */
open class BaseFragment() : Fragment() {

    constructor(@LayoutRes layoutId: Int) : this() {
        this.layoutId = layoutId
    }

    /** The layout inflated as this screen's view; 0 inflates none. */
    @JvmField
    @LayoutRes
    var layoutId: Int = 0

    /** [layoutId] under the name some screens set it by. */
    var layoutResId: Int
        get() = layoutId
        set(value) {
            layoutId = value
        }

    /** This screen's view while it has one. */
    @JvmField
    var rootView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = if (layoutId != 0) inflater.inflate(layoutId, container, false) else super.onCreateView(inflater, container, savedInstanceState)
        rootView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view, savedInstanceState)
    }

    /** Sets up the views of this screen, once its view is created. */
    open fun setupViews(view: View, savedInstanceState: Bundle?) {}

    /** Undoes this screen's changes to the host's toolbar. */
    open fun restoreToolbar() {}

    override fun onDestroyView() {
        restoreToolbar()
        super.onDestroyView()
        rootView = null
    }
}
