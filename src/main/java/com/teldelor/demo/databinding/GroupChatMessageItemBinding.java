/*
 * Gives typed access to the views of a group chat message item: a flexbox of info, a logo image,
 * the message text, the sender title, a time label and two card views. It also provides static
 * factories that inflate or bind R.layout.group_chat_message_item. Factories without a component
 * argument use DataBindingUtil's default component and delegate to the deprecated overloads, which
 * call the base class and cast the result to this type. The three-argument inflate suits list
 * items created inside a parent container.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.ClickableTextView;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class GroupChatMessageItemBinding extends androidx.databinding.ViewDataBinding {
    public final FlexboxLayout infoGroup;
    public final CacheableExternalImage logo;
    public final ClickableTextView messageText;
    public final DefiniteTextView personTitle;
    public final MaterialCardView reactionClick;
    public final MaterialCardView textContainer;
    public final DefiniteTextView time;

    /**
     * Views arrive in alphabetical order of field name. reactionClick and textContainer are both
     * MaterialCardView, so mixing them up would compile without error.
     */
    protected GroupChatMessageItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FlexboxLayout infoGroup, CacheableExternalImage logo,
        ClickableTextView messageText, DefiniteTextView personTitle,
        MaterialCardView reactionClick, MaterialCardView textContainer, DefiniteTextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoGroup = infoGroup;
        this.logo = logo;
        this.messageText = messageText;
        this.personTitle = personTitle;
        this.reactionClick = reactionClick;
        this.textContainer = textContainer;
        this.time = time;
    }

    /**
     * Attaches a binding to a view tree that was already inflated, such as a reused item view.
     */
    public static GroupChatMessageItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Pass the list container as root and false to get correct layout parameters without
     * attaching, since attaching is then left to the container.
     */
    public static GroupChatMessageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     *
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static GroupChatMessageItemBinding bind(View view, Object component) {
        // The layout id selects the concrete binding class the base class creates.
        return (GroupChatMessageItemBinding)bind(component, view, R.layout.group_chat_message_item);
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     *
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    public static GroupChatMessageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent, Object component) {
        // Forwards root and attachToParent as received.
        return (GroupChatMessageItemBinding)inflateInternal(inflater, R.layout.group_chat_message_item, root, attachToParent, component);
    }

    /**
     * Creates a detached tree with the default component.
     */
    public static GroupChatMessageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     *
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    public static GroupChatMessageItemBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so layout parameters from a container are not applied.
        return (GroupChatMessageItemBinding)inflateInternal(inflater, R.layout.group_chat_message_item, null, false, component);
    }
}
