/*
 * Renders Kotlin-like source with colour highlighting by rewriting every non-null string passed to
 * setText into a span-carrying copy. setText runs a fixed sequence of passes, each returning a new
 * SpannableStringBuilder that keeps earlier spans and adds ForegroundColorSpans for keywords,
 * quoted strings, template characters, chosen member names, numbers and comments. Order matters,
 * since the block-comment pass is added last. Matching is purely textual, with substring searches
 * and line-bounded regexes and no parsing, so keywords inside identifiers or strings can be
 * coloured too.
 */
package com.cyrarix.module_plugin_base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.cyrarix.module_plugin_base.BaseApplication
import com.cyrarix.module_plugin_base.R

class SourceCodeTextView : AppCompatTextView {
    /**
     * Both constructors set the code background and text colour after the superclass has applied
     * any XML attributes, so these take precedence over a background or textColor given in layout.
     */
    constructor(context: Context) : super(context) {
        setBackgroundColor(getColor(R.color.code_bg_color))
        setTextColor(getColor(R.color.code_color))
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        setBackgroundColor(getColor(R.color.code_bg_color))
        setTextColor(getColor(R.color.code_color))
    }


    /**
     * Null text bypasses highlighting. The regex passes run on data.toString(), whose indices line
     * up with the spanned text because only spans, never characters, are added.
     */
    @SuppressLint("ResourceType")
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        if (text != null) {
            var data: CharSequence = text
            // colour the function name that follows "fun" up to its opening parenthesis
            val regexFun = "(?<=fun)(.*)(?=:)".toRegex().findAll(data)
            // Worked example: for "fun foo(a: Int): String" the greedy outer match runs from index
            // 3 to before the last colon on the line, giving " foo(a: Int)" at 3..14; the inner
            // match ends before the last "(", at 0..3, so characters 3..6, " foo", get
            // fun_name_color.
            regexFun.forEach {
                "(.*)(?=\\()".toRegex().find(it.value)?.range?.let { it1 ->
                    data = matcherTextByRange(
                        R.color.fun_name_color,
                        data,
                        it.range.first + it1.first,
                        it.range.first + it1.last
                    )
                }
            }
            // matcherSearchText has no word boundaries, so "fun" inside "function" or "return"
            // inside "returned" is coloured as well, and the comma pass colours every comma.
            data = matcherSearchText(R.color.fun_color, data, "fun")
            data = matcherSearchText(R.color.fun_color, data, "super")
            data = matcherSearchText(R.color.fun_color, data, "override")
            data = matcherSearchText(R.color.fun_color, data, "constructor")
            data = matcherSearchText(R.color.fun_color, data, "return")
            data = matcherSearchText(R.color.fun_color, data, ",")
            data = matcherSearchText(R.color.quotation_color, data, "\"")
            // Greedy and line-bounded, this spans from the first to the last quote on a line, so
            // any code between two separate strings is coloured too.
            data = regexMatch(data, "(?<=\")(.*)(?=\")", R.color.quotation_color)
            data = regexMatch(data, "if(?=\\(|\\s)", R.color.fun_color)
            data = regexMatch(data, "for(?=\\(|\\s)", R.color.fun_color)
            data = regexMatch(data, "while(?=\\(|\\s)", R.color.fun_color)
            data = regexMatch(data, "catch(?=\\(|\\s)", R.color.fun_color)
            data = regexMatch(data, "try(?=\\{|\\s)", R.color.fun_color)
            // Text between the first "{" and the last "}" on a line is recoloured with the plain
            // code colour.
            data = regexMatch(data, "(?<=\\{).*(?=\\})", R.color.code_color)
            data = regexMatch(data, "(?<=\\s)as(?=\\s)", R.color.fun_color)
            data = regexMatch(data, "(?<=\\s)else(?=\\s)", R.color.fun_color)
            data = regexMatch(data, "(?<=\\()true", R.color.fun_color)
            data = regexMatch(data, "(?<=\\s)true(?=\\s)", R.color.fun_color)
            data = regexMatch(data, "(?<=\\s)false(?=\\s)", R.color.fun_color)
            data = regexMatch(data, "(?<=\\s)null(?=\\s)", R.color.fun_color)
            data = regexMatch(data, "null(?=\\))", R.color.fun_color)
            data = regexMatch(data, "(?<=\\s)break(?=\\s)", R.color.fun_color)
            data = regexMatch(data, "(?<=\\s)continue(?=\\s)", R.color.fun_color)
            data = regexMatch(data, "(?<=\\s)const(?=\\s)", R.color.fun_color)
            data = regexMatch(data, "(?<=\\s)object(?=\\s)", R.color.fun_color)
            data = regexMatch(data, "(?<=\\s)is(?=\\s)", R.color.fun_color)
            data = regexMatch(data, "(?<=\\s)val(?=\\s)", R.color.fun_color)
            data = regexMatch(data, "(?<=\\s)var(?=\\s)", R.color.fun_color)
            data = regexMatch(data, "private(?=\\s)", R.color.fun_color)
            data = regexMatch(data, "package(?=\\s)", R.color.fun_color)
            data = regexMatch(data, "import(?=\\s)", R.color.fun_color)
            data = regexMatch(data, "(?<=\\.)onFailure", R.color.fun_color)
            data = regexMatch(data, "(?<=\\.)substring", R.color.fun_color)
            data = regexMatch(data, "(?<=\\.)toUpperCase", R.color.fun_color)
            data = regexMatch(data, "(?<=\\.)isNullOrEmpty", R.color.fun_color)
            data = regexMatch(data, "(?<=\\.)trim", R.color.fun_color)
            data = regexMatch(data, "\\sin\\s", R.color.fun_color)


            // colour the template characters "$", "{" and "}" inside quoted strings
            ("(?<=\")(.*)(?=\")".toRegex().findAll(data.toString())).forEach {
                // tempData is the quoted slice; matchStringInRange searches it and shifts each hit
                // by it.range.first back into data's positions.
                var tempData = data.substring(it.range)

                data = matchStringInRange(data, tempData, it.range.first, R.color.fun_color, "$")
                data = matchStringInRange(data, tempData, it.range.first, R.color.fun_color, "{")
                data = matchStringInRange(data, tempData, it.range.first, R.color.fun_color, "}")
            }
            data = regexMatch(data, "(?<=\\.)M(?=\\)|\\s)", R.color.member_color)
            data = regexMatch(data, "(?<=\\.)SDK_INT", R.color.member_color)
            data = regexMatch(data, "(?<=\\.)RELEASE", R.color.member_color)
            data = regexMatch(data, "(?<=\\.)INSTANCE", R.color.member_color)
            data = regexMatch(data, "(?<=\\.)ACTIVITY_SERVICE", R.color.member_color)
            data = regexMatch(data, "(?<=\\.)availMem", R.color.member_color)
            data = regexMatch(data, "(?<=\\.)PERMISSION_GRANTED", R.color.member_color)
            data = regexMatch(data, "(?<=\\.)MANUFACTURER", R.color.member_color)
            data = regexMatch(data, "(?<=\\.)MODEL", R.color.member_color)
            data = regexMatch(data, "(?<=\\.)BRAND", R.color.member_color)
            data = regexMatch(data, "(?<=\\.)DEVICE", R.color.member_color)
            data = regexMatch(data, "(?<=\\.)BOARD", R.color.member_color)
            data = regexMatch(data, "(?<=\\.)DISPLAY", R.color.member_color)
            data = regexMatch(data, "(?<=\\.)HARDWARE", R.color.member_color)
            data = regexMatch(data, "(?<=\\.)PRODUCT", R.color.member_color)
            data = regexMatch(data, "(?<=\\.)USER", R.color.member_color)
            data = regexMatch(data, "(?<=\\.)FINGERPRINT", R.color.member_color)
            data = regexMatch(data, "(?<=\\.)BATTERY_PROPERTY_CAPACITY", R.color.member_color)
            data = regexMatch(data, "(?<=\\.)applicationContext", R.color.member_color)
            data = regexMatch(data, "(?<=\\.)WIFI_SERVICE", R.color.member_color)
            data = regexMatch(data, "(?<=\\.)connectionInfo", R.color.member_color)
            data = regexMatch(data, "(?<=\\.)macAddress", R.color.member_color)

            // A hex literal is coloured only as 0x plus its first two word characters; decimal
            // numbers need whitespace on both sides, and the span includes that whitespace.
            data = regexMatch(data, "0x\\w{2}", R.color.number_color)
            data = regexMatch(data, "\\s\\d+\\s", R.color.number_color)
            // Without multiline mode "^" anchors only at the very start of the text, so the
            // block-comment branch colours only a comment that opens the text, while "//" colours
            // to the end of its line.
            data = regexMatch(data, "^\\/\\*[\\w\\W]*?\\*\\/|\\/\\/.*", R.color.single_line_comment_color)

            // Runs last, so block comments anywhere, including ones holding keywords, receive
            // comment_color after every other pass.
            data = matcherCommentText(R.color.comment_color, data)
            super.setText(data, type)
        } else {
            super.setText(text, type)
        }
    }

    /**
     * Colours each occurrence of a single-character replaceStr in tempData, one character at a
     * time, where index is tempData's offset in data; for example tempData "a$b$" at index 10
     * colours positions 11 and 13.
     */
    private fun matchStringInRange(data: CharSequence, tempData: String, index: Int, regexColor: Int, replaceStr:String): CharSequence {
        var coloured = data
        var subIndex = 0
        do {
            subIndex = tempData.indexOf(replaceStr, subIndex, false)
            if (subIndex!=-1){
                coloured = matcherTextByRange(regexColor, coloured, subIndex + index, subIndex + index)
                subIndex = subIndex + 1
            }
        } while (subIndex != -1)
        return coloured
    }

    /**
     * Applies one colour to every match of regexStr; if compiling the pattern or setting any span
     * throws, the whole pass is dropped and the input is returned unchanged, without the spans
     * this pass had added.
     */
    private fun regexMatch(text: CharSequence, regexStr: String, regexColor: Int):CharSequence{
        var data = text
        try {
            regexStr.toRegex().findAll(data.toString()).forEach {
                data = matcherTextByRange(regexColor, data, it.range)
            }
        }catch (e:Throwable){
            return text
        }

        return data
    }

    /**
     * Reads colours through BaseApplication.INSTANCE rather than this view's context, using the
     * one-argument Resources.getColor, which applies no theme.
     */
    private fun getColor(id: Int): Int {
        return BaseApplication.INSTANCE.resources.getColor(id)
    }

    /**
     * Spans every occurrence of keyWord, searching again from one past each hit so overlapping
     * occurrences are found; a null string yields an empty result.
     */
    private fun matcherSearchText(
        textColor: Int,
        string: CharSequence?,
        keyWord: String
    ): CharSequence {
        if (string != null) {
            var index = -1
            val builder = SpannableStringBuilder(string)
            do {
                if (index != -1) {
                    index = string.indexOf(keyWord, index + 1, false)
                } else {
                    index = string.indexOf(keyWord, 0, false)
                }
                if (index != -1) {
                    builder.setSpan(
                        ForegroundColorSpan(getColor(textColor)),
                        index,
                        index + keyWord.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } while (index != -1)
            return builder
        }
        return ""
    }

    /**
     * range is inclusive, so one is added to its last index to give the exclusive span end.
     */
    private fun matcherTextByRange(
        textColor: Int,
        string: CharSequence?,
        range: IntRange
    ): CharSequence {
        if (string != null) {
            val builder = SpannableStringBuilder(string)
            builder.setSpan(
                ForegroundColorSpan(getColor(textColor)),
                range.first,
                range.last + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return builder
        }
        return ""
    }

    /**
     * Same as the IntRange form with an inclusive start and end; start equal to end colours one
     * character.
     */
    private fun matcherTextByRange(
        textColor: Int,
        string: CharSequence?,
        start: Int,
        end: Int
    ): CharSequence {
        if (string != null) {
            val builder = SpannableStringBuilder(string)
            builder.setSpan(
                ForegroundColorSpan(getColor(textColor)),
                start,
                end + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return builder
        }
        return ""
    }


    // colours each closed /* ... */ block, stopping at the first unclosed one
    private fun matcherCommentText(textColor: Int, string: CharSequence?): CharSequence {
        if (string != null) {
            var start = -1
            val builder = SpannableStringBuilder(string)
            var stop = true
            do {
                start = if (start == -1) {
                    string.indexOf("/*", 0, false)
                } else {
                    string.indexOf("/*", start + 1, false)
                }
                if (start != -1) {
                    val stopIndex = string.indexOf("*/", start, false)
                    if (stopIndex != -1) {
                        builder.setSpan(
                            ForegroundColorSpan(getColor(textColor)),
                            start,
                            stopIndex + 2,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        stop = true
                    } else {
                        stop = false
                    }
                } else {
                    stop = false
                }
            } while (stop)

            return builder
        }

        return ""
    }
}
