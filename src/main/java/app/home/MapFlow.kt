/*
 * Turns a flow of Items into a flow of string lists: collecting MapFlow collects the source
 * through MapCollector, which emits exactly one list per item, in source order.
 */
package app.home

import com.seltelix.airmise.retrofit2.data.MinuDustFrcstDspth.Items
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapFlow(private val source: Flow<Items>) : Flow<ArrayList<String>> {

    override suspend fun collect(collector: FlowCollector<ArrayList<String>>) {
        source.collect(MapCollector(collector))
    }

    class MapCollector(private val collector: FlowCollector<ArrayList<String>>) : FlowCollector<Items> {

        override suspend fun emit(value: Items) {
            value.run {
                // A fresh six-element list is built per item, with imageUrl1 at index 0 through
                // imageUrl6 at index 5.
                val list = arrayListOf<String>(imageUrl1, imageUrl2, imageUrl3, imageUrl4, imageUrl5, imageUrl6)
                collector.emit(list)
            }
        }

    }
}
