package unnamed;

import android.os.IInterface;

/**
 * Stands for the Play services obfuscated remote interface that BitmapDescriptorFactoryProxy implements; the proxy
 * here calls none of its methods.
 */
public interface BitmapDescriptorFactoryDelegate extends IInterface {
}
