/*
 * Built once in the static initializer and only read afterwards.
 */
package unnamed;

import com.lansavio.repository.network.mobileapi.dtos.SermonAssetKind;

/**
 * Switch table mapping SermonAssetKind ordinals to case numbers.
 */
public abstract class SermonAssetKindMapping {
    public static final int[] $SwitchMap$com$lansavio$repository$network$mobileapi$dtos$SermonAssetKind;

    static {
        // Sized from values().length and filled by ordinal(), so the table follows the enum's
        // current order; any constant not listed keeps 0.
        int[] mapping = new int[SermonAssetKind.values().length];
        mapping[SermonAssetKind.smallVideo.ordinal()] = 1;
        mapping[SermonAssetKind.bigVideo.ordinal()] = 2;
        mapping[SermonAssetKind.audio.ordinal()] = 3;
        mapping[SermonAssetKind.thumbnail.ordinal()] = 4;
        mapping[SermonAssetKind.unknown.ordinal()] = 5;
        $SwitchMap$com$lansavio$repository$network$mobileapi$dtos$SermonAssetKind = mapping;
    }
}
