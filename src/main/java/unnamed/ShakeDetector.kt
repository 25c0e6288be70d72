/*
 * Turns accelerometer readings into shake callbacks. start registers at game rate, each reading's
 * squared magnitude is compared with the sensitivity's threshold, and stop unregisters. The held
 * sensorManager doubles as the started flag, so repeated starts and stops do no harm.
 */
package unnamed

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.lansavio.mobile.infrastructure.shake.ShakeSensitivity

/**
 * Listens to the accelerometer and calls onShake when the squared acceleration passes the
 * sensitivity's (squared) threshold. start registers the listener, stop unregisters it.
 */
class ShakeDetector(private val sensitivity: ShakeSensitivity) : SensorEventListener {
    var onShake: () -> Unit = {}
    private var sensorManager: SensorManager? = null

    fun start(sensorManager: SensorManager): Boolean {
        // Already started, so report success without registering twice.
        if (this.sensorManager != null) return true
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return false
        this.sensorManager = sensorManager
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME)
        return true
    }

    fun stop() {
        sensorManager?.unregisterListener(this)
        sensorManager = null
    }

    override fun onSensorChanged(event: SensorEvent) {
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]
        // Squaring avoids a square root. Gravity alone gives about 96 (9.81²), which the threshold
        // has to exceed.
        if (x * x + y * y + z * z > sensitivity.threshold) {
            onShake()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
}
