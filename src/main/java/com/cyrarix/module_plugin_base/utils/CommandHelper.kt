/*
 * Runs a command string in an "sh" child process and gathers its output. execute writes the
 * command followed by "exit" to the shell. It starts one thread each to read stdout and stderr
 * into the shared result buffer, plus an optional watchdog that destroys the process after
 * maxTime. An end thread joins both readers, waits for the process, then clears bRunning. In
 * synchronous mode execute blocks on that end thread; otherwise callers poll isRunning and then
 * call getResult.
 */
package com.cyrarix.module_plugin_base.utils

import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.InputStreamReader
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read

/**
 * 用于linux命令调用
 */
class CommandHelper {
    companion object {
        const val TAG = "CommandHelper"
    }

    /**
     * Reader threads take the write lock for each appended line, and getResult takes the read
     * lock, so a snapshot never contains half an append.
     */
    private val lock = ReentrantReadWriteLock()
    /**
     * Never cleared, so repeated execute calls on one instance concatenate their outputs.
     */
    private val result = StringBuffer()
    private var process: Process? = null
    private var successResult: BufferedReader? = null
    private var errorResult: BufferedReader? = null
    private var os: DataOutputStream? = null
    /**
     * Volatile because the end thread writes it while other threads poll isRunning.
     */
    @Volatile
    private var bRunning = false
    private var bSynchronous = true //同步执行还是异步执行

    //获取结果
    fun getResult(): String {
        lock.read {
            return result.toString()
        }
    }

    fun isRunning(): Boolean {
        return bRunning
    }

    //默认同步执行
    constructor() {
        bSynchronous = true
    }

    //同步与异步执行
    constructor(bSynchronous: Boolean) {
        this.bSynchronous = bSynchronous
    }


    /**
     * maxTime is in milliseconds; 0 or less means no watchdog. A null or empty command returns at
     * once without starting a process. Returns this so getResult can be chained.
     */
    fun execute(command: String?, maxTime: Int): CommandHelper {
        LogUtils.i(TAG, "run command:$command,maxtime:$maxTime")
        if (command == null || command.isEmpty()) {
            return this
        }

        try {
            //开启进程
            process = Runtime.getRuntime().exec("sh")
        } catch (ex: Exception) {
            // If sh cannot start, bRunning stays false and result is unchanged.
            return this
        }
        bRunning = true


        //开启终端成功，获取输入输出流
        successResult = BufferedReader(InputStreamReader(process?.inputStream))
        errorResult = BufferedReader(InputStreamReader(process?.errorStream))
        os = DataOutputStream(process?.outputStream)

        try {
            // The command bytes use the platform default charset. The trailing "exit" line and
            // closing stdin let the shell end, so both output streams reach EOF.
            os!!.write(command.toByteArray())
            os!!.writeBytes("\n")
            os!!.flush()
            os!!.writeBytes("exit\n")
            os!!.flush()
            os!!.close()

            //开启线程，执行maxTime时间后，如果还没结束强制结束
            if (maxTime > 0) {
                // After sleeping maxTime ms, exitValue throws IllegalThreadStateException if the
                // process is still alive, and that triggers destroy. For example, with maxTime
                // 5000, a command still running at 5 s is killed.
                Thread(Runnable {
                    try {
                        Thread.sleep(maxTime.toLong())
                    } catch (ex: Exception) {
                    }
                    try {
                        val exit = process?.exitValue()
                        LogUtils.i(TAG, "exitValue Stream over$exit")
                    } catch (e: IllegalThreadStateException) {
                        LogUtils.e(TAG, "take maxTime,forced to destroy process")
                        process?.destroy() //销毁子进程
                    }
                }).start()
            }

            //开启线程读取输入流
            val successThread = Thread(Runnable {
                // Each line is appended with its newline restored. Lines from stdout and stderr
                // interleave in the order the two threads acquire the lock.
                val writeLock = lock.writeLock()
                try {
                    var s: String?
                    while (successResult?.readLine().also { s = it } != null) {
                        val line = "$s\n"
                        writeLock.lock()
                        result.append(line)
                        writeLock.unlock()
                    }
                    LogUtils.d(TAG, "result = $result")
                } catch (ex: Exception) {
                    LogUtils.e(TAG, "read InputStream exception:$ex")
                } finally {
                    try {
                        successResult?.close()
                        LogUtils.i(TAG, "read InputStream over")
                    } catch (ex: Exception) {
                        LogUtils.e(TAG, "close InputStream exception:$ex")
                    }
                }
            })
            successThread.start()
            //开启线程读取错误流
            val errorThread = Thread(Runnable {
                val writeLock = lock.writeLock()
                try {
                    var s: String?
                    while (errorResult?.readLine().also { s = it } != null) {
                        val line = "$s\n"
                        writeLock.lock()
                        result.append(line)
                        writeLock.unlock()
                    }
                } catch (ex: Exception) {
                    LogUtils.i(TAG, "read ErrorStream exception:$ex")
                } finally {
                    try {
                        errorResult?.close()
                        LogUtils.i(TAG, "read ErrorStream over")
                    } catch (ex: Exception) {
                        LogUtils.e(TAG, "read ErrorStream exception:$ex")
                    }
                }
            })
            errorThread.start()
            //判断是否同步还是异步执行
            val endThread = Thread(Runnable {
                // bRunning is cleared in finally, so it drops even if a join or waitFor is
                // interrupted.
                try {
                    successThread.join()
                    errorThread.join()
                    process?.waitFor()
                } catch (ex: Exception) {

                } finally {
                    bRunning = false
                    LogUtils.i(TAG, "run command process end")
                }
            })
            endThread.start()
            // Asynchronous mode returns while the threads are still filling result.
            if (bSynchronous) {
                LogUtils.i(TAG, "run is go to end")
                endThread.join()
                LogUtils.i(TAG, "run is end")
            }
        } catch (ex: Exception) {
            LogUtils.e(TAG, "run command process exception:$ex")
        }
        return this
    }
}
