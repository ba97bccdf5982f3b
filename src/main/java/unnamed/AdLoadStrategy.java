package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * Loads an ad source through one mediation.
 */
public interface AdLoadStrategy {

    void load(AdContainer pContainer, AdLoader pLoader);
}
