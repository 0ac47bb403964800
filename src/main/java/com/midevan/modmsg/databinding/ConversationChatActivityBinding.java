/*
 * Binds the chat conversation screen, a LinearLayout root that holds a FrameLayout container with
 * id chat_fragment. The inflate overloads inflate the layout and pass it to bind, which requires
 * only that container to be present.
 */
package com.midevan.modmsg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevan.modmsg.R;

public final class ConversationChatActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chatFragment;

  @NonNull
  public final LinearLayout root;

  private ConversationChatActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chatFragment, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.chatFragment = chatFragment;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent after inflation, so parent must be
    // given in that case.
    View root = inflater.inflate(R.layout.conversation_chat_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationChatActivityBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chat_fragment;
      FrameLayout chatFragment = ViewBindings.findChildViewById(rootView, id);
      if (chatFragment == null) {
        break missingId;
      }

      // The root field is the root view itself rather than a looked-up child, so it cannot be
      // missing and needs no id check. It refers to the same object that getRoot returns.
      LinearLayout root = (LinearLayout) rootView;

      return new ConversationChatActivityBinding((LinearLayout) rootView, chatFragment, root);
    }
    // Only the chat_fragment lookup can break out of the block, so the message always names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
