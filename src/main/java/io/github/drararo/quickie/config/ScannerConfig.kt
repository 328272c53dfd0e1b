package io.github.drararo.quickie.config

/**
 * How the scanner behaves around a scan: feedback on success, the torch button, and whether the
 * screen stays on while it runs.
 */
class ScannerConfig private constructor(
    val isHapticSuccessFeedback: Boolean,
    val isShowTorchToggle: Boolean,
    val isKeepScreenOn: Boolean,
    val isBeep: Boolean,
    val isVibration: Boolean
) {
    class Builder {
        private var hapticSuccessFeedback = true
        private var showTorchToggle = false
        private var keepScreenOn = false
        private var beep = false
        private var vibration = false

        fun setHapticSuccessFeedback(enable: Boolean) = apply { hapticSuccessFeedback = enable }
        fun setShowTorchToggle(enable: Boolean) = apply { showTorchToggle = enable }
        fun setKeepScreenOn(enable: Boolean) = apply { keepScreenOn = enable }
        fun setIsBeep(enable: Boolean) = apply { beep = enable }
        fun setIsVibration(enable: Boolean) = apply { vibration = enable }

        fun build() = ScannerConfig(hapticSuccessFeedback, showTorchToggle, keepScreenOn, beep, vibration)
    }
}
