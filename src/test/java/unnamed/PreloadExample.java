/*
 * Runs a fixed sequence of AdPreloader calls against four positions and one preload config stored
 * in the shared AdBackend. After each step it prints which positions hold a loaded ad, the
 * preloader's two flags, and the reports added since the previous step. It ends by building a
 * strategy for a tertiary-mode loader directly through StrategyFactory and printing the strategy
 * class and the container's state. It asserts nothing; its result is the printed trace.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.PreLoadBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The example: plays the app that uses the library, under Robolectric, and prints what each job gives back.
 * Run it with: mvn -B test -Dtest=PreloadExample
 */
@RunWith(RobolectricTestRunner.class)
public class PreloadExample {

    private final AdBackend backend = AdBackend.getInstance();
    private final AdPreloader preloader = AdPreloader.getInstance();
    /**
     * Counts the backend reports already printed, so each step prints only the new ones.
     */
    private int reportsShown;

    @Test
    public void run() {
        // Must come first: toAdRequest, AdEnvironment.getContext and the network check all read
        // the context that init stores.
        AdEnvironment.init(RuntimeEnvironment.getApplication());
        // The ad backend's positions: "home" and "game" (whose reward video position is "game-video") load;
        // the ad source of "splash" has no ad id, so it never loads; "banner" is pushed while its cache is empty.
        position("home", "alpha", "home-ad", AdLoader.MODE_PRIMARY, true, false);
        position("game", "beta", "game-ad", AdLoader.MODE_SECONDARY, false, false);
        position("splash", "gamma", null, AdLoader.MODE_TERTIARY, false, true);
        position("banner", "delta", "banner-ad", AdLoader.MODE_FALLBACK, false, true);
        PreLoadBean preload = new PreLoadBean();
        // At most two preload loads run at once.
        preload.adLoadQueueSize = 2;
        preload.positionList.add(preloadPosition("home", null));
        // The second argument is the reward video position id; null means the position has none.
        preload.positionList.add(preloadPosition("game", "game-video"));
        preload.positionList.add(preloadPosition("splash", null));
        backend.setPreloadConfig(preload);

        preloader.loadRequest(new AdRequestParams("banner"), false);
        step("1. loadRequest(banner, not forced) waits until the loading starts");
        preloader.restartLoading();
        step("2. restartLoading starts it");
        preloader.requestPreloadNow();
        step("3. requestPreloadNow loads home, game as a reward video, and splash, which fails");
        preloader.submitRequest(new AdRequestParams("splash"));
        step("4. submitRequest(splash) pushes a forced load: splash's config asks for one while it holds no ad");
        preloader.flush();
        step("5. flush pushes each such position once: banner holds an ad already, splash fails again");

        AdRequestOptions options = new AdRequestOptions();
        options.sourceType = "alpha";
        preloader.reuseCachedLoader(new AdRequest(AdEnvironment.getContext(), new AdSlot("home"), options, null));
        step("6. reuseCachedLoader(home) reports the statistics of home's cached loader");

        // Arguments in order: source id, source type, ad id, platform, priority 1, ad count 1,
        // mode and config.
        AdLoader loader = new AdLoader("source-x", "alpha", "direct-ad", "platform-x", 1, 1, AdLoader.MODE_TERTIARY, "{}");
        AdRequest request = new AdRequest(AdEnvironment.getContext(), new AdSlot("direct"), new AdRequestOptions(), null);
        AdContainer container = new AdContainer();
        // The request's position "direct" has no config of its own; the class printed below shows
        // which strategy StrategyFactory picks for the tertiary mode.
        AdLoadStrategy strategy = StrategyFactory.createStrategy(loader, request, "direct");
        strategy.load(container, loader);
        step("7. StrategyFactory gave a tertiary-mode loader the " + strategy.getClass().getSimpleName()
                + "; the container's state: " + container.getState());
    }

    // Prints what the step left: which positions hold a loaded ad, the preloader's flags, the new reports.
    private void step(String pTitle) {
        // The four position ids in a fixed order, so every step prints the same columns.
        StringBuilder loaded = new StringBuilder();
        for (String posId : new String[] {"home", "game", "splash", "banner"}) {
            loaded.append(' ').append(posId).append('=').append(AdLoaderManager.getInstance().isLoaded(posId));
        }
        System.out.println(pTitle + "\n   loaded:" + loaded + "; isPreloadRunning=" + preloader.isPreloadRunning()
                + ", isLoadingStarted=" + preloader.isLoadingStarted());
        List<String> reports = backend.getReports();
        // Starts from the count printed last time; e.g. with 3 shown and 5 now, entries 3 and 4
        // are printed.
        for (String report : reports.subList(reportsShown, reports.size())) {
            System.out.println("   reported to the ad backend: " + report);
        }
        reportsShown = reports.size();
    }

    private void position(String pPosId, String pSourceType, String pAdId, int pMode, boolean pAutoBidding,
                          boolean pAutoPush) {
        PositionConfigBean config = new PositionConfigBean();
        config.cacheNotEmptyAutoBidding = pAutoBidding;
        config.cacheEmptyAutoPush = pAutoPush;
        // One loader per position with priority 10 and count 1. Its platform is "platform-" plus
        // the source type, and its config a small JSON object such as {"pos":"home"}.
        config.loaders.add(new AdLoader("source-" + pPosId, pSourceType, pAdId, "platform-" + pSourceType, 10, 1,
                pMode, "{\"pos\":\"" + pPosId + "\"}"));
        backend.putPositionConfig(pPosId, config);
    }

    private PreLoadBean.AdConfigBean preloadPosition(String pPosId, String pVideoPosId) {
        PreLoadBean.AdConfigBean bean = new PreLoadBean.AdConfigBean();
        bean.adPosId = pPosId;
        bean.vAdPosId = pVideoPosId;
        return bean;
    }
}
