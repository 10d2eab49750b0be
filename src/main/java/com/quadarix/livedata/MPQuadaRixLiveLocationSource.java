package com.quadarix.livedata;

import java.util.*;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.models.*;
import com.quadarix.core.*;

public class MPQuadaRixLiveLocationSource extends MPQuadaRixLocationSource {
}
