/*
 * Callbacks for a video edit: percent progress, failure with the collected log, or success with
 * the output path.
 */
package com.valtaza.ve.core;

public interface EditorListener {

    void onProgress(int progress);

    void onFail(String logInfo);

    void onSuccess(String videoPath);
}
