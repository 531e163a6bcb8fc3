package com.cyrarix.other.ui.calculator

import android.util.Log
import java.util.Stack

class ExpressionHelper {
    companion object {
        const val TAG = "ExpressionHelper="
        fun isNum(ch: Char): Boolean {
            return ch in charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.')
        }

        fun isOperation(ch: Char): Boolean {
            return ch in charArrayOf('+', '-', 'x', '/')
        }
    }

    private val numStack: Stack<String> = Stack()
    private val operStack: Stack<Char> = Stack()

    /**
     * A trailing operator would have no right operand, so such input is rejected along with blank
     * input.
     */
    private fun isExpressionValid(expression: String): Boolean {
        return !(expression.isBlank() || isOperation(expression.last()))
    }

    fun putExpression(expression: String?): String? {
        if (expression == null) {
            return null
        }
        // Line breaks are stripped before validation, so "1+2\n" still ends on a digit and is
        // accepted.
        val replaceRNExpression = expression.replace("\r", "").replace("\n", "")
        if (!isExpressionValid(replaceRNExpression)) {
            return null
        }
        numStack.clear()
        operStack.clear()
        var numString = ""
        // Digits and '.' build up numString, as does a '-' with no operand before it (the sign of
        // a negative number, such as a previous result). Any character that is neither a number
        // character nor an operator is skipped.
        for (index in replaceRNExpression.indices) {
            if (isNum(replaceRNExpression[index]) || (numString.isEmpty() && replaceRNExpression[index] == '-')) {
                numString += replaceRNExpression[index]
                // The last number has no operator after it, so it is pushed here when the final
                // character is a digit.
                if (index == replaceRNExpression.length - 1) {
                    numStack.push(numString)
                }
            } else if (isOperation(replaceRNExpression[index])) {
                numStack.push(numString)
                numString = ""
                if (operStack.isEmpty()) {
                    Log.d(TAG, "当前操作符栈为空，'${replaceRNExpression[index]}'入栈")
                    operStack.push(replaceRNExpression[index])
                } else {
                    val topOperation = operStack.peek()
                    // Only a strictly higher priority goes straight onto the stack. An equal or
                    // lower one first reduces every pending operation of equal or higher priority,
                    // so for "8-2-1" the result is 8-2=6 and then 6-1=5, and "8-2x3+1" gives 3.
                    if (isHigherPriority(replaceRNExpression[index], topOperation)) {
                        Log.d(
                            TAG,
                            "当前操作符'${replaceRNExpression[index]}'优先级大于栈顶'${operStack.peek()}',入栈"
                        )
                        operStack.push(replaceRNExpression[index])
                    } else {
                        while (!operStack.isEmpty() && !isHigherPriority(replaceRNExpression[index], operStack.peek())) doOperation()
                        operStack.push(replaceRNExpression[index])
                    }
                }
            }
        }

        // The remaining operators are applied from the top of the stack down.
        repeat(operStack.size) { doOperation() }
        val result = if (!numStack.isEmpty()) numStack.pop() else null
        Log.d(TAG, "numStack:$numStack,operStack:$operStack,expression:$replaceRNExpression=$result")
        return result
    }

    /**
     * 弹出两个操作数和栈顶操作符进行计算，结果压回数字栈
     */
    private fun doOperation() {
        // With no operator or fewer than two operands, nothing is popped and both stacks stay
        // unchanged. An operand that is no number (such as "1..2" from a doubled dot) reads as NaN,
        // so the result shows NaN.
        if (!operStack.isEmpty() && numStack.size >= 2) {
            val right = numStack.pop().toDoubleOrNull() ?: Double.NaN
            val left = numStack.pop().toDoubleOrNull() ?: Double.NaN
            Log.d(TAG, "当前操作数left:'$left',right:'$right'")
            when (operStack.pop()) {
                '+' -> {
                    Log.d(TAG, "当前操作符 +")
                    numStack.push(getFloatString(result = left + right))
                }

                '-' -> {
                    Log.d(TAG, "当前操作符 -")
                    numStack.push(getFloatString(result = left - right))
                }

                'x' -> {
                    Log.d(TAG, "当前操作符 x")
                    numStack.push(getFloatString(result = left * right))
                }

                '/' -> {
                    Log.d(TAG, "当前操作符 /")
                    numStack.push(getFloatString(result = left / right))
                }

            }
            Log.d(TAG, "当前numStack:$numStack")
        }
    }

    /**
     * 最多保留5位小数，并去掉小数末尾的0
     */
    private fun getFloatString(result: Double): String {
        // Five decimal digits of the fractional part, rounded. For example, 2.5 gives 50000, which
        // is divisible by 10000, so "%.1f" gives "2.5". A value of 3.0 gives 0, so "%.0f" gives
        // "3".
        val dotLengthCount = Math.round((result - result.toInt()) * 100000)
        return when {
            dotLengthCount % 100000 == 0L -> String.format("%.0f", result)
            (dotLengthCount % 10000) == 0L -> String.format("%.1f", result)
            (dotLengthCount % 1000) == 0L -> String.format("%.2f", result)
            (dotLengthCount % 100) == 0L -> String.format("%.3f", result)
            (dotLengthCount % 10) == 0L -> String.format("%.4f", result)
            else -> String.format("%.5f", result)
        }
    }


    // 乘除的优先级高于加减
    private fun isHigherPriority(ch1: Char, ch2: Char): Boolean {
        // Anything that is not one of the four operators gets priority 0.
        val priority1 = if (ch1 in charArrayOf('+', '-')) {
            1
        } else if (ch1 in charArrayOf('x', '/')) {
            2
        } else {
            0
        }
        val priority2 = if (ch2 in charArrayOf('+', '-')) {
            1
        } else if (ch2 in charArrayOf('x', '/')) {
            2
        } else {
            0
        }
        return priority1 > priority2
    }

}
