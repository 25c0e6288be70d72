/*
 * Single-method callback that receives one ScanResult, so a lambda can implement it.
 */
package unnamed;

public interface ResultCallback4 {
        void onResult(ScanResult scanResult);
    }
