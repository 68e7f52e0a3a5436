// Stands in for the obfuscated text library's binder interface: puts a text into a bubble view.
package com.c.a;

import android.view.View;

public interface j {
    void a(View v, String s);
}
