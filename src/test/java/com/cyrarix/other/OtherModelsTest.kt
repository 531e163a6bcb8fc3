/*
 * Unit tests for view models of the other module: the calendar's lunar header, the calculator's
 * evaluation, a chat prompt answered by a local StubServer, and the stock simulator compounding a
 * price. The chat test points the app at the stub through the phoneinfo.server property that
 * RetrofitManager.host reads, then clears that property again.
 */
package com.cyrarix.other

import com.cyrarix.other.ui.calculator.ExpressionHelper
import com.cyrarix.other.ui.chatgpt.viewmodel.ChatGPTViewModel
import com.cyrarix.other.viewmodel.BeautifulCalendarViewModel
import com.cyrarix.other.viewmodel.StockSimulateViewModel
import com.cyrarix.stubserver.StubServer
import com.haibin.calendarview.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class OtherModelsTest {

    @Test
    fun lunarHeaderOfAKnownDate() {
        // 2024-02-10 was the lunar new year's day
        val date = Calendar::class.java.getDeclaredConstructor(Int::class.java, Int::class.java, Int::class.java)
            .apply { isAccessible = true }.newInstance(2024, 2, 10)
        val vm = BeautifulCalendarViewModel()
        vm.bindOnCalendarSelectListener.onCalendarSelect(date, true)
        assertEquals("2024年2月10日 (农历正月初一)", vm.currentYearMonth.get())
    }

    @Test
    fun calculatorReducesInOrderAndTakesALeadingMinus() {
        val helper = ExpressionHelper()
        // Multiplication is applied first: 2x3 = 6, then 8 - 6 + 1 = 3.
        assertEquals("3", helper.putExpression("8-2x3+1"))
        assertEquals("-2", helper.putExpression("-4+2")) // going on from a negative result
        assertEquals("NaN", helper.putExpression("1..2+3")) // a doubled dot
    }

    @Test
    fun aSentPromptGetsTheStandInsAnswer() {
        // Port 0 lets the system pick a free port, which is read back from server.address.
        val server = StubServer.start(0)
        try {
            System.setProperty("phoneinfo.server", "http://127.0.0.1:${server.address.port}/")
            val vm = ChatGPTViewModel()
            vm.editContent.set("你好")
            vm.onSendClick.onClick(null)
            // Sending adds the user's message and a loading answer at once, before the reply
            // arrives.
            assertEquals(2, vm.datalist.size)
            val answer = vm.datalist[1]
            val deadline = System.currentTimeMillis() + 10_000
            // The test polls every 20 ms for up to 10 s and idles the main looper so that posted
            // results land.
            while (answer.loading.get() == true && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper()
            }
            assertEquals("你好", vm.datalist[0].content.get())
            assertTrue(answer.content.get()!!.startsWith("（本地替身服务）你的问题是：「你好」"))
            // The send button must be enabled again once the answer is in.
            assertEquals(true, vm.sendButtonEnable.get())
        } finally {
            // The property is cleared in finally so that later tests use the default host even
            // when an assertion fails.
            System.clearProperty("phoneinfo.server")
            server.stop(0)
        }
    }

    @Test
    fun twoNextDaysAtTenPercentCompoundThePrice() {
        val vm = StockSimulateViewModel()
        vm.calculate() // as StockSimulateFragment does when its view is bound
        vm.riseRate.set("10")
        vm.buyPrincipalLogic("10")
        vm.onNextClickListener.onClick(null)
        vm.onNextClickListener.onClick(null)
        // With a 10% rise per day, two next days take the price from 100 to 100 x 1.1 x 1.1 = 121,
        // and the holding bought with "10" to 10 x 121 = 1210, a 21% gain.
        assertEquals(121.0f, vm.currentStockPrice.get()!!.toFloat(), 0.001f)
        assertEquals(1210.0f, vm.buyAmount.get()!!.toFloat(), 0.01f)
        // values gains one entry per next day, so two clicks give two.
        assertEquals(2, vm.values.size)
        assertEquals("21.00%", vm.formatPercent(vm.holdEarningRate.get()!!))
    }
}
