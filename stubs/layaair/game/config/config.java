package layaair.game.config;

/**
 * Stand-in for the LayaAir engine's settings.
 */
public class config {
    private static final config sInstance = new config();

    /**
     * Whether the app checks the network before the game starts.
     */
    public boolean m_bCheckNetwork = true;

    public static config GetInstance() {
        return sInstance;
    }
}
