/* Stand-in for GSYVideoPlayer's player manager type (not served): AppUtils.playerClass only names
 * it; nothing calls its members. */
package com.shuyu.gsyvideoplayer.player;

public interface c {
}
