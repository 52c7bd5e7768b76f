/*
 * Holds one shared EpEditorImpl, created when the class loads.
 */
package com.valtaza.ve;

import com.valtaza.ve.core.epeditor.EpEditorImpl;

public class VideoEditor {

    public static final EpEditorImpl editor = new EpEditorImpl();
}
