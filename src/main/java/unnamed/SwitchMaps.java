/*
 * Static lookup tables that map enum constants to case numbers starting at 1, indexed by ordinal
 * and built once when the class loads.
 */
package unnamed;

import com.lansavio.repository.network.mobileapi.dtos.AmberAssetKind;
import com.lansavio.repository.network.mobileapi.dtos.AmberFileKind;
import com.lansavio.repository.network.mobileapi.dtos.DirectUploadProgress;

public abstract class SwitchMaps {
    public static final int[] $SwitchMap$com$lansavio$repository$network$mobileapi$dtos$AmberAssetKind;
    public static final int[] $SwitchMap$com$lansavio$repository$network$mobileapi$dtos$DirectUploadProgress;

    static {
        // Sizing by values().length and indexing by ordinal() keeps each table correct even if
        // constants are reordered, and any constant not set here reads 0. For example, image maps
        // to 1 and unknown to 4.
        int[] assetKinds = new int[AmberAssetKind.values().length];
        assetKinds[AmberAssetKind.image.ordinal()] = 1;
        assetKinds[AmberAssetKind.video.ordinal()] = 2;
        assetKinds[AmberAssetKind.file.ordinal()] = 3;
        assetKinds[AmberAssetKind.unknown.ordinal()] = 4;
        $SwitchMap$com$lansavio$repository$network$mobileapi$dtos$AmberAssetKind = assetKinds;
        // This table is filled here but published to its field only at the end of the static
        // block.
        int[] uploadProgress = new int[DirectUploadProgress.values().length];
        uploadProgress[DirectUploadProgress.complete.ordinal()] = 1;
        uploadProgress[DirectUploadProgress.incomplete.ordinal()] = 2;
        uploadProgress[DirectUploadProgress.unknown.ordinal()] = 3;
        int[] fileKinds = new int[AmberFileKind.values().length];
        fileKinds[AmberFileKind.archive.ordinal()] = 1;
        fileKinds[AmberFileKind.audio.ordinal()] = 2;
        fileKinds[AmberFileKind.epub.ordinal()] = 3;
        fileKinds[AmberFileKind.excel.ordinal()] = 4;
        fileKinds[AmberFileKind.inDesign.ordinal()] = 5;
        fileKinds[AmberFileKind.other.ordinal()] = 6;
        fileKinds[AmberFileKind.pdf.ordinal()] = 7;
        fileKinds[AmberFileKind.powerPoint.ordinal()] = 8;
        fileKinds[AmberFileKind.text.ordinal()] = 9;
        fileKinds[AmberFileKind.word.ordinal()] = 10;
        fileKinds[AmberFileKind.xps.ordinal()] = 11;
        fileKinds[AmberFileKind.unknown.ordinal()] = 12;
        // Assigned last, so the upload-progress field is set only after every table above has been
        // filled.
        $SwitchMap$com$lansavio$repository$network$mobileapi$dtos$DirectUploadProgress = uploadProgress;
    }
}
