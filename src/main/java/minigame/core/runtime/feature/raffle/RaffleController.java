/*
 * Holds only the listener contract for the raffle failure dialog's four buttons, one method each.
 */
package minigame.core.runtime.feature.raffle;

/**
 * Raffle of a mini game.
 */
public class RaffleController {

    /**
     * Buttons of the RaffleFailDialog: try again, close, share and watch an ad.
     */
    public interface RaffleFailListener {
        void onAgain();

        void onClose();

        void onShare();

        void onWatchAd();
    }
}
