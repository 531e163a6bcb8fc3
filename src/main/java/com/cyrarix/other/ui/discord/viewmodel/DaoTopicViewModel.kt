/*
 * Keeps every dao plus one shared topic list that mirrors the selected dao's topics, and tracks
 * which dao and topic are selected. getDaoList fills five sample daos and selects the first dao
 * and its first topic. A dao click clears dao flags, selects that dao's first topic and rewrites
 * the shared list in place. A topic click changes only topic flags. Both publish their choice
 * through LiveData.
 */
package com.cyrarix.other.ui.discord.viewmodel

import android.content.res.ColorStateList
import android.graphics.Color

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.cyrarix.module_plugin_base.utils.ColorHelper
import com.cyrarix.other.R
import com.cyrarix.other.ui.discord.model.DaoModel
import com.cyrarix.other.ui.discord.model.MemberModel
import com.cyrarix.other.ui.discord.model.TopicModel

import kotlin.math.min

class DaoTopicViewModel : ViewModel() {
     val daolist = ObservableArrayList<DaoModel>()
     /**
      * Shows the topics of the selected dao; it is updated in place rather than replaced, so
      * bindings keep the same list instance.
      */
     val topicList = ObservableArrayList<TopicModel>()

     /**
      * Each carries the most recent selection; on a dao click the topic value is posted before the
      * dao value.
      */
     val onDaoClickListenerLiveData = MutableLiveData<DaoModel>()
     val onTopicClickListenerLiveData = MutableLiveData<TopicModel>()

     var onDaoClickListener: (bean: DaoModel, position: Int) -> Unit = { bean, position ->
          resetDaoSelect()
          resetTopicSelect(bean)
          bean.isSelected.set(true)
          // Reuse the shared slots, then grow or shrink the list to the selected dao's topics
          val size = topicList.size
          val selectedSize = bean.topicList.size
          val min = min(size, selectedSize)
          for (i in 0 until min) {
               // Setting an index in an ObservableArrayList sends a change notice for just that
               // slot; e.g. going from 10 shown topics to 30 replaces 10, then appends 20.
               topicList[i] = bean.topicList[i]
          }
          if (size < selectedSize) {
               topicList.addAll(bean.topicList.subList(min, bean.topicList.size))
          } else {
               // Removing from the end keeps lower indices from shifting; going from 30 to 10
               // removes indices 29 down to 10, and equal sizes remove nothing.
               for (i in topicList.size - 1 downTo min) {
                    topicList.removeAt(i)
               }
          }
          onDaoClickListenerLiveData.value = bean
     }

     /**
      * Clears only the topics currently shown, which are the selected dao's, before marking and
      * publishing the chosen one.
      */
     var onTopicClickListener: (topic: TopicModel, position: Int) -> Unit =
          { topic, position ->
               resetTopicSelect()
               topic.isSelected.set(true)
               onTopicClickListenerLiveData.value = topic
          }


     private fun resetDaoSelect() {
          for (dao in daolist) {
               dao.isSelected.set(false)
          }
     }

     /**
      * Reads the first topic directly, so a dao with no topics throws IndexOutOfBoundsException
      * here.
      */
     private fun resetTopicSelect(dao: DaoModel) {
          for (topic in dao.topicList) {
               topic.isSelected.set(false)
          }
          dao.topicList[0].isSelected.set(true)
          onTopicClickListenerLiveData.value = dao.topicList[0]
     }

     private fun resetTopicSelect() {
          for (topic in topicList) {
               topic.isSelected.set(false)
          }
     }

     fun getDaoList() {
          for (i in 0 until 5) {
               val tempTopicList = mutableListOf<TopicModel>()
               val tempMemberList = mutableListOf<MemberModel>()
               // Counts are indexed by i, giving dao 1 ten topics up to dao 5 fifty; each topic
               // gets the topic selector drawable and white/black text colours.
               for (j in 0 until arrayListOf<Int>(10, 20, 30, 40, 50)[i % 5]) {
                    tempTopicList.add(
                        TopicModel(
                           bgColor = ObservableField(R.drawable.topic_selector),
                            textColor = ObservableField<ColorStateList>(
                                ColorHelper.createColorStateList(
                                    Color.WHITE,
                                    Color.BLACK
                                )
                            ),
                            text = ObservableField("Dao${i + 1}-话题${j + 1}")
                        )
                    )
               }
               // Every dao gets 30 members labelled by dao and member number.
               for (k in 0 until 30) {
                    tempMemberList.add(
                        MemberModel(
                            "Dao${i + 1}-成员${k+1}"
                        )
                    )
               }
               daolist.add(
                   DaoModel(
                       R.drawable.dao_selector,
                       ColorHelper.createColorStateList(Color.WHITE, Color.BLACK),
                       "Dao${i + 1}",
                       topicList = tempTopicList,
                       memberList = tempMemberList
                   )
               )
          }
          // Sets flags directly without resetting, since all start false; the first dao is
          // published before its first topic.
          daolist[0].isSelected.set(true)
          daolist[0].topicList[0].isSelected.set(true)
          topicList.clear()
          topicList.addAll(daolist[0].topicList)
          onDaoClickListenerLiveData.value = daolist[0]
          onTopicClickListenerLiveData.value = daolist[0].topicList[0]
     }

}
