// Stand-in for GSYVideoPlayer's Exo2PlayerManager (gsyvideoplayer-exo2 is not served): the engine
// the app names by its class.
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
}
