/*
 * Shows the steps of one indoor route leg as a list with dividers between rows. newInstance stores
 * the leg in a field. The view model is created lazily through Factory the first time
 * onViewCreated reads it, and it turns each step into "Step N: instructions" text. Adapter passes
 * each string to ViewHolder, which sets it with setHtml and a color from ColorManager.
 */
package com.teldelor.demo.floorplan.mapsindoor

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.FragmentRouteLegBinding
import com.teldelor.demo.databinding.RoutelegListItemBinding
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.libraries.utils.extension.dpToPx
import com.quadarix.core.MPRouteLeg

class RouteLegFragment : Fragment() {

    companion object {
        /**
         * The leg is held in a plain field, not in the fragment arguments, so it reaches the view
         * model only if viewModel is first read while this instance still holds it.
         */
        fun newInstance(routeLeg: MPRouteLeg?) : RouteLegFragment {
            return RouteLegFragment().also {
                it.mRouteLeg = routeLeg
            }
        }
    }

    class Factory(private var route: MPRouteLeg?): ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // route is cleared once the first model is built, so any later create call on the same
            // Factory yields a model with no leg and an empty step list.
            val model = FragmentViewModel(route).also {
                route = null
            }
            // This check runs after the model is built. A requested class that FragmentViewModel
            // cannot be assigned to gets an IllegalArgumentException instead.
            if (!modelClass.isAssignableFrom(FragmentViewModel::class.java)) {
                throw IllegalArgumentException("ViewModel Not Found")
            }
            return model as T
        }
    }

    /**
     * Factory takes mRouteLeg's value only at the first read of viewModel, which happens in
     * onViewCreated.
     */
    private val viewModel: FragmentViewModel by viewModels { Factory(mRouteLeg) }

    private lateinit var binding: FragmentRouteLegBinding
    private var mRouteLeg: MPRouteLeg? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRouteLegBinding.inflate(inflater, container, false)
        // Makes the layout's bindings follow the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.routeListView.let { list ->
            list.addItemDecoration(
                DividerItemDecoration(list.context, DividerItemDecoration.VERTICAL).apply {
                    // The divider is a 1 dp rectangle tinted light gray.
                    val drawable = ShapeDrawable(RectShape()).apply {
                        intrinsicHeight = 1.dpToPx
                        colorFilter = PorterDuffColorFilter(Color.LTGRAY, PorterDuff.Mode.SRC_ATOP)
                    }
                    setDrawable(drawable)
                }
            )
            list.setHasFixedSize(false)
            list.adapter = Adapter(viewModel.stepsTextList)
        }
    }

    class FragmentViewModel(routeLeg: MPRouteLeg?) : ViewModel() {
        /**
         * Built once per model. Steps A and B give "Step 1: A" and "Step 2: B", and a null leg or
         * null steps give an empty list.
         */
        val stepsTextList by lazy {
            routeLeg?.steps?.mapIndexed { index, step ->
                """Step ${index + 1}: ${step.htmlInstructions}""".trimIndent()
            } ?: emptyList()
        }
    }

    class Adapter(private val list: List<String>) : RecyclerView.Adapter<ViewHolder>() {

        override fun getItemCount(): Int = list.size
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(list[position])
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = RoutelegListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }
    }

    class ViewHolder(private val binding: RoutelegListItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(text: String) {
            // The text carries the step's htmlInstructions, so it goes through setHtml rather than
            // setText.
            binding.maneuver.setHtml(text)
            binding.maneuver.setTextColor(ColorManager.color4)
        }
    }

}
