/*
 * Simulates day-by-day holdings of a single stock for data-bound views. Every figure is stored as
 * a string in an observable field and parsed to Float on each read, with null falling back to 0.
 * Buying adds shares at the current price. Each next-day click scales the price and holding amount
 * by riseRate percent, recomputes earnings against the principal and appends a chart point to
 * values. The buy button is only forwarded through onBuyClickListenerLiveData, so the view decides
 * when buyPrincipalLogic is called.
 */
package com.cyrarix.other.viewmodel

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.github.testpress.mikephil.charting.data.Entry

class StockSimulateViewModel : ViewModel() {

    val values = ObservableArrayList<Entry>()

    val currentStockPrice = ObservableField("100.0")
    val buyCount = ObservableField("0.0") // 购买的⼿数
    val riseRate =
        ObservableField("1.0") // 当前股价基于前⼀天股价的涨跌幅，正数为上涨，负数为下降，例如 1 表示今天⽐昨天上涨 1%，-1 表示今天⽐昨天下降 1%
    val buyAmount = ObservableField("1.0") // 持仓⾦额（元）
    val holdEarning = ObservableField("0.0") // 持仓盈亏（元）
    val holdEarningRate = ObservableField("0.0") // 持仓收益率（%）
    val buyPrincipal = ObservableField("0.0")
    /**
     * Chart x coordinate that nextDay increments before adding the Entry, so the first plotted
     * point is at day 2.
     */
    var day = ObservableField(1f)
    val onBuyClickListenerLiveData = MutableLiveData<View>()

    val onNextClickListener = View.OnClickListener { nextDay() }

    val onBuyClickListener = View.OnClickListener {
        onBuyClickListenerLiveData.value = it
    }

    fun calculate() {
        val currentPrice = currentStockPrice.get()?.toFloat() ?: 0f
        val buyCount = buyCount.get()?.toFloat() ?: 0f
        val riseRate = riseRate.get()?.toFloat() ?: 0f

        // Overwrites the holding amount with price times shares, so 100 times 3 gives 300, and any
        // earlier gains are dropped.
        val buyAmount = currentPrice * buyCount
        this@StockSimulateViewModel.buyAmount.set(buyAmount.toString())
    }

    private fun nextDay() {
        val currentPrice = currentStockPrice.get()?.toFloat() ?: 0f
        val buyAmount = buyAmount.get()?.toFloat() ?: 0f
        val buyCount = buyCount.get()?.toFloat() ?: 0f
        val riseRate = riseRate.get()?.toFloat() ?: 0f
        val buyPrincipal = buyPrincipal.get()?.toFloat() ?: 0f

        // With riseRate 1, a price of 100 becomes 101; with -1 it becomes 99.
        currentStockPrice.set((currentPrice * (1 + riseRate / 100)).toString())
        this@StockSimulateViewModel.buyAmount.set((buyAmount * (1 + riseRate / 100)).toString())

        val currentHoldingValue = buyAmount * (1 + riseRate / 100)

        val newPrice = currentStockPrice.get()?.toFloat() ?: 0f

        // Earnings compare the scaled holding amount with the accumulated principal: a principal
        // of 200 that rises 1% gives 202, so the earning is 2 and the rate is 1%.
        holdEarning.set((currentHoldingValue - buyPrincipal).toString())
        var currentHoldEarning = holdEarning.get()?.toFloat() ?: 0f
        // With no principal, this step is skipped and the previous rate stays in place, which
        // avoids dividing by zero.
        if (buyPrincipal > 0) {
            holdEarningRate.set((currentHoldEarning / buyPrincipal * 100).toString())
        }

        day.set((day.get() ?: 0f) + 1)
        values.add(Entry(day.get() ?: 0f, newPrice))
    }

    /**
     * 买⼊本⾦计算规则
     * 1.buyPrincipal = 原来的本⾦ + buyCountNew * currentPrice
     * 2.buyCount = 原来的buyCount + buyCountNew
     * 3.buyAmount = 原来的buyAmount + buyCountNew *currentPrice
     */
    fun buyPrincipalLogic( buyCountNew: String) {
        val currentPrice = currentStockPrice.get()?.toFloat() ?: 0f
        var buyCount = buyCount.get()?.toFloat() ?: 0f
        val buyPrincipal = buyPrincipal.get()?.toFloat() ?: 0f
        val buyAmount = buyAmount.get()?.toFloat() ?: 0f

        // Throws NumberFormatException for text that isn't a number; buying 2 at a price of 100
        // adds 200 to both the amount and the principal.
        val buyCountNew = buyCountNew.toFloat()
        buyCount = buyCount + buyCountNew
        this.buyCount.set(buyCount.toString())
        this.buyAmount.set((buyAmount + buyCountNew * currentPrice).toString())
        this.buyPrincipal.set((buyPrincipal + buyCountNew * currentPrice).toString())
    }

    /**
     * Uses the default locale, so the decimal separator can differ between devices; input that
     * isn't a number throws.
     */
    fun format(str: String): String {
        return String.format("%.2f", str.toFloat())
    }

    fun formatPercent(str: String): String {
        return String.format("%.2f%%", str.toFloat())
    }

    /**
     * Rounds to a whole number, so 3.0 shows as 3.
     */
    fun formatDay(day: Float): String {
        return String.format("%.0f", day)
    }
}
