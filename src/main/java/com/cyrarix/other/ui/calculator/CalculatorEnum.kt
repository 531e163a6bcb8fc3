package com.cyrarix.other.ui.calculator

/**
 * symbol is the key's label; AC, Delete and Percent use words, and divide uses "➗" rather than
 * "/".
 */
enum class CalculatorEnum(val symbol: String) {
    //数字
    CalculatorTypeNum0("0"),
    CalculatorTypeNum1("1"),
    CalculatorTypeNum2("2"),
    CalculatorTypeNum3("3"),
    CalculatorTypeNum4("4"),
    CalculatorTypeNum5("5"),
    CalculatorTypeNum6("6"),
    CalculatorTypeNum7("7"),
    CalculatorTypeNum8("8"),
    CalculatorTypeNum9("9"),
    CalculatorTypeAC("AC"),
    CalculatorTypeDelete("Delete"),
    CalculatorTypePercent("Percent"),
    CalculatorTypeMultiple("x"),
    CalculatorTypeDivide("➗"),
    CalculatorTypeAdd("+"),
    CalculatorTypeMinus("-"),
    CalculatorTypeEqual("="),
}
