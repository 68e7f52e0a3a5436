/*
 * Static holders for the Show and Use values that SuitListLoadTask parses, kept index-aligned.
 */
package com.bririlor.photo.suite.editor;

import java.util.ArrayList;

public class ShowUseLists {
    public static ArrayList<String> shows;
    public static ArrayList<String> uses;
}
