package unnamed;

import com.tuya.smart.splash.bean.SplashAdBean;

import java.util.Comparator;

/**
 * Orders ads by numeric id, ascending; equal ids compare as 0. An id that does not parse makes
 * the comparison return -1.
 */
public class AdComparator implements Comparator {

    @Override
    public int compare(Object o, Object t1) {

        try {
            SplashAdBean adBean = (SplashAdBean) o;
            SplashAdBean adBean1 = (SplashAdBean) t1;

            Double id0 = Double.valueOf(adBean.getId());
            Double id1 = Double.valueOf(adBean1.getId());

            return Double.compare(id0, id1);
        } catch (Exception e){
            e.printStackTrace();
        }

        return -1;
    }
}
