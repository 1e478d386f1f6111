// Stand-in for the custom-buttons library's GoogleSignInButton, which no registry serves: a labelled Button.
package com.shobhitpuri.custombuttons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class GoogleSignInButton extends Button {
    public GoogleSignInButton(Context context) {
        this(context, null);
    }

    public GoogleSignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Sign in with Google");
    }
}
