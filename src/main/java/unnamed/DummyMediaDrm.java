/*
 * Implements the DRM backend with no working sessions: openSession throws MediaDrmException, and
 * the key, provisioning, status, restore and crypto operations throw IllegalStateException.
 * Release, event-listener registration and session close do nothing, so teardown paths can call
 * them. getCryptoType reports FontLoader.class.
 */
package unnamed;

import android.media.MediaDrmException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DummyMediaDrm implements DrmBackend {

  @Override
  public void release() {
    // do nothing.
  }

  @Override
  public byte[] provideKeyResponse(byte[] sessionId, byte[] keySetId) {
    throw new IllegalStateException();
  }

  @Override
  public Map queryKeyStatus(byte[] sessionId) {
    throw new IllegalStateException();
  }

  @Override
  public Class getCryptoType() {
    return FontLoader.class;
  }

  @Override
  public void restoreKeys(byte[] sessionId, byte[] keySetId) {
    throw new IllegalStateException();
  }

  @Override
  public ProvisionRequest getProvisionRequest() {
    throw new IllegalStateException();
  }

  @Override
  public DrmCrypto createCrypto(byte[] initData) {
    throw new IllegalStateException();
  }

  @Override
  public byte[] openSession() throws MediaDrmException {
    // This exception is checked, unlike the IllegalStateException thrown by the other operations,
    // so callers must handle it.
    throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.");
  }

  @Override
  public void setEventListener(DrmHost listener) {
    // do nothing
  }

  @Override
  public void provideProvisionResponse(byte[] sessionId) {
    throw new IllegalStateException();
  }

  @Override
  public EncodedPayload getKeyRequest(byte[] scope, List schemeDatas, int type, HashMap optionalParameters) {
    throw new IllegalStateException();
  }

  @Override
  public void closeSession(byte[] sessionId) {
    // do nothing
  }
}
