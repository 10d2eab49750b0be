/*
 * Exposes every view reference of the scan editing screen layout as public final fields, and
 * offers static inflate and bind entry points for that layout. The fields cover an app bar with a
 * collapsing toolbar, a person logo and two title lines, a nested scroll area, two fragment
 * containers, a progress bar and a buttons area. actionButtons and profileHeader are typed as
 * nested binding classes rather than plain views. The short inflate and bind overloads fill in the
 * default binding component and forward to the deprecated component-taking versions. Those call
 * ViewDataBinding with R.layout.edit_scan_layout. A concrete subclass passes all eighteen
 * references in through the protected constructor.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class EditScanLayoutBinding extends ViewDataBinding {
    /**
     * A nested binding object of type ActionButtonsBinding, not a view. Callers reach its views
     * through its own fields.
     */
    @NonNull
    public final ActionButtonsBinding actionButtons;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FrameLayout buttonsContainer;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final ConstraintLayout containerTop;
    @NonNull
    public final CoordinatorLayout contentContainer;
    /**
     * fragmentInfoContainer and fragmentLeadContainer are plain FrameLayouts; the binding itself
     * puts nothing in them.
     */
    @NonNull
    public final FrameLayout fragmentInfoContainer;
    @NonNull
    public final FrameLayout fragmentLeadContainer;
    /**
     * Also a nested binding object (PersonProfileHeaderBinding) rather than a view, so the
     * header's own fields are reached through it.
     */
    @NonNull
    public final PersonProfileHeaderBinding profileHeader;
    /**
     * The ProgressBar is stored as given; this class never changes its visibility or progress.
     */
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final ConstraintLayout scrollContainer;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final MaterialCardView toolbarLogoContainer;
    @NonNull
    public final ConstraintLayout toolbarOverlayFirst;
    /**
     * CacheableExternalImage is a project view type; the binding only keeps the reference and
     * loads nothing into it.
     */
    @NonNull
    public final CacheableExternalImage toolbarPersonLogo;
    @NonNull
    public final AppCompatTextView toolbarPersonTitle;
    @NonNull
    public final AppCompatTextView toolbarPersonTitleSecond;
    /**
     * Eighteen references arrive in a fixed order that the subclass must match exactly. Swapping
     * two arguments of the same type, such as the three FrameLayouts or three ConstraintLayouts,
     * would compile and silently give the wrong views to the fields.
     */
    protected EditScanLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ActionButtonsBinding actionButtons, AppBarLayout appBar, FrameLayout buttonsContainer,
        CollapsingToolbarLayout collapsingToolbarLayout, ConstraintLayout containerTop,
        CoordinatorLayout contentContainer, FrameLayout fragmentInfoContainer,
        FrameLayout fragmentLeadContainer, PersonProfileHeaderBinding profileHeader,
        ProgressBar progress, ConstraintLayout scrollContainer, NestedScrollView scrollView,
        Toolbar toolbar, MaterialCardView toolbarLogoContainer,
        ConstraintLayout toolbarOverlayFirst, CacheableExternalImage toolbarPersonLogo,
        AppCompatTextView toolbarPersonTitle, AppCompatTextView toolbarPersonTitleSecond) {
        // The base class takes the root view and the number of observable fields. Everything after
        // it only copies the arguments into the final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButtons = actionButtons;
        this.appBar = appBar;
        this.buttonsContainer = buttonsContainer;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.containerTop = containerTop;
        this.contentContainer = contentContainer;
        this.fragmentInfoContainer = fragmentInfoContainer;
        this.fragmentLeadContainer = fragmentLeadContainer;
        // Stored directly without touching the nested binding's own state, so its lifecycle
        // follows whatever created it.
        this.profileHeader = profileHeader;
        this.progress = progress;
        this.scrollContainer = scrollContainer;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.toolbarLogoContainer = toolbarLogoContainer;
        this.toolbarOverlayFirst = toolbarOverlayFirst;
        this.toolbarPersonLogo = toolbarPersonLogo;
        this.toolbarPersonTitle = toolbarPersonTitle;
        this.toolbarPersonTitleSecond = toolbarPersonTitleSecond;
    }
    @NonNull
    public static EditScanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation: the screen's root gets no layout params until it is placed in a
        // container, such as an activity's content view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EditScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        // Passing a parent with attachToRoot false gives layout params without attaching.
        // Frameworks that add the returned view themselves rely on this.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EditScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // attachToRoot true adds the inflated screen under root right away.
        return ViewDataBinding.inflateInternal(inflater, R.layout.edit_scan_layout, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static EditScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The null-root, non-attaching case reached from the one-argument inflate.
        return ViewDataBinding.inflateInternal(inflater, R.layout.edit_scan_layout, null, false, component);
    }
    public static EditScanLayoutBinding bind(@NonNull View view) {
        // Binds a view that is already inflated from this layout instead of inflating anew.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EditScanLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast is valid only when the view came from edit_scan_layout, since the base class
        // picks the binding class by layout id.
        return (EditScanLayoutBinding)bind(component, view, R.layout.edit_scan_layout);
    }
}
