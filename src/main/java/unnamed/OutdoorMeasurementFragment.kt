/*
 * Shows the outdoor measurement screen and forwards its lifecycle events and button click to an
 * injected OutdoorPresenter. Injection happens before super.onCreate so that mPresenter is set
 * when onCreate calls it. When the view is created, the presenter gets this fragment as its view
 * and the host as MainActivity. A tap on the measurement button hides the button, shows the
 * counter text, then asks the presenter to start the outdoor measurement and its observer.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.zenvorix.tintmeter.R
import com.zenvorix.tintmeter.ui.activity.MainActivity
import javax.inject.Inject

/**
 * A simple [Fragment] subclass.
 */
class OutdoorMeasurementFragment : BaseFragment(), OutdoorView, View.OnClickListener{

    @Inject
    lateinit var mPresenter: OutdoorPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // mPresenter is lateinit, so this call must come before the presenter is used on the
        // following lines.
        inject(this)
        super.onCreate(savedInstanceState)
        mPresenter.onCreate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_outdoor_measurement, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mPresenter.view = this
        // Throws if the fragment is hosted by anything other than a MainActivity, or is detached.
        mPresenter.activity = activity as MainActivity
        requireView().findViewById<MaterialButton>(R.id.takeAMeasurementButton).setOnClickListener(this)
        super.onViewCreated(view, savedInstanceState)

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

    override fun onClick(view: View){
        when (view.id){
            R.id.takeAMeasurementButton -> {
                (mPresenter.view as OutdoorMeasurementFragment?)?.let {
                    it.requireView().findViewById<Button>(R.id.takeAMeasurementButton)!!.visibility = View.INVISIBLE
                }
                (mPresenter.view as OutdoorMeasurementFragment?)?.let {
                    it.requireView().findViewById<TextView>(R.id.counterText)!!.visibility = View.VISIBLE
                }
                mPresenter.onOutdoorMeasurementButtonClicked()
                mPresenter.startObserver()
            }

        }
    }


}
