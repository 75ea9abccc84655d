// Stand-in for CameraX (androidx.camera:camera-core, not served by Maven): the analysis use case;
// frames from a bound camera go to its analyzer on the given executor.
package androidx.camera.core

import java.util.concurrent.Executor

class ImageAnalysis private constructor(val backpressureStrategy: Int) : UseCase() {
    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    private var executor: Executor? = null
    private var analyzer: Analyzer? = null

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
    }

    /** A frame from the bound camera. */
    internal fun deliver(frame: ImageProxy) {
        val analyzer = analyzer ?: return
        executor?.execute { analyzer.analyze(frame) }
    }

    class Builder {
        private var backpressureStrategy = STRATEGY_KEEP_ONLY_LATEST

        fun setBackpressureStrategy(strategy: Int) = apply { backpressureStrategy = strategy }

        fun build() = ImageAnalysis(backpressureStrategy)
    }

    companion object {
        const val STRATEGY_KEEP_ONLY_LATEST = 0
    }
}
