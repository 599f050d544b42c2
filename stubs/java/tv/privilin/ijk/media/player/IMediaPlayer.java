// Stand-in for the ijk media player interface (tv.privilin.ijk, native player not served by any registry);
// the SDK only uses it as a type.
package tv.privilin.ijk.media.player;

public interface IMediaPlayer {
}
