/*
 * Displays the computed result as a whole percentage. Values come in only through newInstance,
 * which stores them in the arguments Bundle, and onCreate reads them back. onViewCreated then
 * hands this fragment and its MainActivity to the injected ResultPresenter and writes the text.
 * Resume, view destruction and destruction are forwarded to the presenter.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenvorix.tintmeter.R
import com.zenvorix.tintmeter.ui.activity.MainActivity
import javax.inject.Inject

/**
 * A simple [Fragment] subclass.
 * Use the [ResultFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ResultFragment : BaseFragment(), ResultView{

    private var outdoorLux: Int = 0
    private var indoorLux: Int = 0
    private var resultValue: Float = 0f

    companion object {
        @JvmStatic
        fun newInstance(outdoorLux: Int, indoorLux: Int, resultValue: Float): ResultFragment {
            val args = Bundle()
            args.putInt("EXTRA_KEY_OUTDOOR_LUX_VALUE", outdoorLux)
            args.putInt("EXTRA_KEY_INDOOR_LUX_VALUE", indoorLux)
            args.putFloat("EXTRA_KEY_RESULT_VALUE", resultValue)
            val fragment = ResultFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var mPresenter: ResultPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        inject(this)
        super.onCreate(savedInstanceState)
        // Throws if the fragment was made without arguments; a missing key falls back to 0.
        outdoorLux = arguments!!.getInt("EXTRA_KEY_OUTDOOR_LUX_VALUE", 0)
        indoorLux = arguments!!.getInt("EXTRA_KEY_INDOOR_LUX_VALUE", 0)
        resultValue = arguments!!.getFloat("EXTRA_KEY_RESULT_VALUE", 0f)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return  inflater.inflate(R.layout.fragment_result, container, false)
    }

    override fun onDestroyView() {
        mPresenter.onDestroyView()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()
        mPresenter.onResume()
    }

    override fun onDestroy() {
        mPresenter.onDestroy()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mPresenter.view = this
        mPresenter.activity = activity as MainActivity
        // toInt truncates toward zero, so 37.9f shows as "37 %" and -0.5f as "0 %".
        val resultStringValue = "${resultValue.toInt()} %"

        (mPresenter.view as ResultFragment?)?.let {
            // Reached through the presenter's view, which was set to this fragment two lines up;
            // the cast throws if a view of another type is there.
            it.requireView().findViewById<TextView>(R.id.resultValueText)!!.text = resultStringValue
        }
        super.onViewCreated(view, savedInstanceState)
    }

}
