package layaair.game.IMarket;

/**
 * Stand-in for what the LayaAir engine asks of the app that runs it.
 */
public interface IPluginRuntimeProxy {
    /**
     * A value of the app's, such as "CacheDir", where the engine keeps the game's files.
     */
    Object laya_get_value(String key);
}
