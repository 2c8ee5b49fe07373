/*
 * Declares abstract b(); the companion forwards b() to an instance fetched once from v7.b_2.a.b().
 */
package c8

import java.io.Serializable

abstract class c_2 {
    abstract fun b(): Int

    companion object a_2 : c_2(), Serializable {
        private val f: c_2 = v7.b_2.a.b()

        override fun b(): Int {
            return f.b()
        }
    }
}
