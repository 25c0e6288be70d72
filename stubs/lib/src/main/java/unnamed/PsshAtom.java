package unnamed;

import java.util.UUID;

/**
 * Stands for ExoPlayer's PsshAtomUtil.PsshAtom (a private class of the library): the parsed
 * system id, version and scheme data of a 'pssh' atom, as MessageUtils.parsePsshAtom builds it.
 */
public final class PsshAtom {
    public final UUID uuid;
    public final int version;
    public final byte[] data;

    public PsshAtom(UUID uuid, int version, byte[] data) {
        this.uuid = uuid;
        this.version = version;
        this.data = data;
    }
}
