/*
 * Wraps a flow of Items so that collecting it collects the source through FilterCollector, which
 * forwards every value unchanged and in order to the downstream collector.
 */
package app.home

import com.seltelix.airmise.retrofit2.data.MinuDustFrcstDspth.Items
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterFlow(private val source: Flow<Items>) : Flow<Items> {

    override suspend fun collect(collector: FlowCollector<Items>) {
        source.collect(FilterCollector(collector))
    }

    class FilterCollector(private val collector: FlowCollector<Items>): FlowCollector<Items> {

        override suspend fun emit(value: Items) {
            collector.emit(value)
        }

    }
}
